// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base): the served 3.x is AndroidX only.
package com.chad.library.adapter.base.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
