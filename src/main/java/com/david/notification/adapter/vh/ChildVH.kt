/*
 * Open RecyclerView view holder base that child-row holders such as NotificationChildViewHolder
 * extend.
 */
package com.david.notification.adapter.vh

import android.support.v7.widget.RecyclerView
import android.view.View

open class ChildVH(itemView: View) : RecyclerView.ViewHolder(itemView)
