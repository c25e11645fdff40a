/*
 * One cleanable row with icon, title, status text, found size and state. Its defaults match the
 * garbage row.
 */
package com.ralrobex.filemanager.speedup.adapt

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.speedup.ui.ItemState

class CleanItemEntity : BaseItemEntity() {
    override fun getItemType(): Int {
        return TYPE_CLEAN
    }

    var icon: Drawable? = ResourceUtils.getDrawable(R.drawable.ic_speedup_garbage)
    var title = StringUtils.getString(R.string.deep_garbage)
    var statusText = StringUtils.getString(R.string.wait_for_clean)
    /**
     * SpeedupViewModel rewrites this field and state during scan and clean; 0 means nothing was
     * found.
     */
    var cleanSize = 0
    var state = ItemState.WARNING
}
