/*
 * Open RecyclerView view holder base that group-row holders such as NotificationParentViewHolder
 * extend.
 */
package com.david.notification.adapter.vh

import android.support.v7.widget.RecyclerView
import android.view.View

open class GroupVH(itemView: View) : RecyclerView.ViewHolder(itemView)
