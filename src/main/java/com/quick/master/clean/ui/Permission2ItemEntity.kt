/*
 * Holds the data for one permission prompt row. getItemType returns 1 to match
 * Permission2ItemProvider's itemViewType, and type selects which permission the row's button
 * opens.
 */
package com.quick.master.clean.ui

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.speedup.adapt.BaseItemEntity

class Permission2ItemEntity : BaseItemEntity() {
    override fun getItemType(): Int {
        return 1
    }

    companion object {
        const val TYPE_NOTIFY_LISTENER = 0
        const val TYPE_BACKGROUND = 1
        const val TYPE_NOTIFY_PUSH = 2
    }

    /**
     * Defaults to 0, which equals TYPE_NOTIFY_LISTENER until the view model sets it.
     */
    var type: Int = 0
    var icon: Drawable? = ResourceUtils.getDrawable(R.drawable.ic_speedup_garbage)
    var title: String? = StringUtils.getString(R.string.deep_garbage)
    var description: String? = StringUtils.getString(R.string.deep_garbage)
    var buttonText: String? = StringUtils.getString(R.string.go_open)
}
