/*
 * Base type for speedup rows; getItemType returns one of these constants.
 */
package com.ralrobex.filemanager.speedup.adapt

abstract class BaseItemEntity {

    abstract fun getItemType() : Int

   companion object {
     const val TYPE_CLEAN = 0;
     const val TYPE_HEADER = 1;
     const val TYPE_AD = 2;
   }
}
