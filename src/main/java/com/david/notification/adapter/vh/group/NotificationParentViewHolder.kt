package com.david.notification.adapter.vh.group

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.david.notification.R
import com.david.notification.adapter.vh.GroupVH

/**
 * Every id below must exist in the item layout. A missing one is null and fails the non-null
 * assignment when the holder is built.
 */
class NotificationParentViewHolder(itemView: View) : GroupVH(itemView) {
    @JvmField
    var container: LinearLayout = itemView.findViewById(R.id.container)
    @JvmField
    var appIcon: ImageView = itemView.findViewById(R.id.app_icon)
    @JvmField
    var appName: TextView = itemView.findViewById(R.id.app_name)
    @JvmField
    var parentCount: TextView = itemView.findViewById(R.id.parent_count)
    @JvmField
    var expandIcon: ImageView = itemView.findViewById(R.id.expend)
    @JvmField
    var dashedView: View = itemView.findViewById(R.id.parent_dashed_view)

    init {
        // The expend view's parent must be a LinearLayout, or this cast throws.
        val layoutParams = expandIcon.getLayoutParams() as LinearLayout.LayoutParams
        expandIcon.setLayoutParams(layoutParams)
    }
}
