/*
 * Holds the views of one group row: container, app icon, app name, count, arrow and dashed view.
 * All are found once at construction. Every lookup ends in !!, so a layout missing any of these
 * ids fails when the holder is created rather than later during binding. @JvmField exposes each
 * one as a plain field to Java callers.
 */
package com.david.notification.adapter.vh.group

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.david.notification.R
import com.david.notification.adapter.vh.GroupVH

class NotificationParentViewHolder(itemView: View) : GroupVH(itemView) {
    @JvmField
    var groupLayout: LinearLayout = itemView.findViewById(R.id.container)!!
    @JvmField
    var appIcon: ImageView = itemView.findViewById(R.id.app_icon)!!
    @JvmField
    var appName: TextView = itemView.findViewById(R.id.app_name)!!
    @JvmField
    var notificationCount: TextView = itemView.findViewById(R.id.parent_count)!!
    @JvmField
    var arrow: ImageView = itemView.findViewById(R.id.expend)!!
    @JvmField
    var expandedView: View = itemView.findViewById(R.id.parent_dashed_view)!!

    init {
        // The arrow (expend) view's parent must be a LinearLayout, or this cast throws.
        val layoutParams = arrow.getLayoutParams() as LinearLayout.LayoutParams
        arrow.setLayoutParams(layoutParams)
    }
}
