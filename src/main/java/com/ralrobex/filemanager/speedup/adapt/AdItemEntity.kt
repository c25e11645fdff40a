/*
 * Ad slot row; it reports TYPE_AD so the ad provider draws it.
 */
package com.ralrobex.filemanager.speedup.adapt

class AdItemEntity : BaseItemEntity() {

  override fun getItemType(): Int {
    return TYPE_AD
  }
}
