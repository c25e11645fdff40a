/*
 * A mutable model for one speedup row. Its icon, title and status text default to the deep-garbage
 * resources, and each item starts in the WARNING state with size 0.
 */
package com.ralrobex.filemanager.speedup.ui

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.ralrobex.filemanager.R

class SpeedupItemBean() {

    var icon: Drawable? = ResourceUtils.getDrawable(R.drawable.ic_speedup_garbage)
    var title: String? = StringUtils.getString(R.string.deep_garbage)
    var statusText: String? = StringUtils.getString(R.string.wait_for_clean)
    var size: Int = 0  //以MB为单位
    /**
     * SpeedupAdapter chooses how the row looks from this value.
     */
    var state: ItemState = ItemState.WARNING

    companion object {
        const val TYPE_FIRST = 0
        const val TYPE_SECOND = 1
        const val TYPE_THIRD = 2
    }
}
