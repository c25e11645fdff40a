/*
 * Data for a permission row. Its icon, title, subtitle and status are preset from resources, and
 * its item type is fixed at 1, which the adapter uses to choose a provider.
 */
package com.ralrobex.filemanager.speedup.adapt

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.ralrobex.filemanager.R

class PermissionItemEntity: BaseItemEntity(){
    var icon: Drawable? = ResourceUtils.getDrawable(R.drawable.ic_speedup_garbage)
    var title: String? = StringUtils.getString(R.string.deep_garbage)
    var subtitle: String? = StringUtils.getString(R.string.deep_garbage)
    var status: String? = StringUtils.getString(R.string.wait_for_clean)

    override fun getItemType(): Int = 1
}
