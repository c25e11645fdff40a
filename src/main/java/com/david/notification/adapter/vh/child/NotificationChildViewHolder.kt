/*
 * Holds the title, content and time views of one child row. They are found once at construction,
 * and each !! fails there if the layout lacks that id.
 */
package com.david.notification.adapter.vh.child

import android.view.View
import android.widget.TextView

import com.david.notification.R
import com.david.notification.adapter.vh.ChildVH

class NotificationChildViewHolder(itemView: View) : ChildVH(itemView) {
    @JvmField
    var childTitle: TextView = itemView.findViewById(R.id.child_title)!!
    @JvmField
    var childContent: TextView = itemView.findViewById(R.id.child_content)!!
    @JvmField
    var childTime: TextView = itemView.findViewById(R.id.child_time)!!
}
