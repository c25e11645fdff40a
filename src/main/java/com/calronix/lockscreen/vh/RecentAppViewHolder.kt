package com.calronix.lockscreen.vh

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import com.alpha.core.base.BaseViewHolder
import com.melsaro.keepalive.entity.feeds.FeedsListItemBean

/**
 * The feed's item type 110 (layout_item_ls_recent_app). The feed makes no item of this type, so there is
 * nothing of its own to bind.
 */
class RecentAppViewHolder(itemView: View) : BaseViewHolder<FeedsListItemBean>(itemView) {
    override fun bindData(context: Context, viewHolder: RecyclerView.ViewHolder, bean: FeedsListItemBean?, position: Int) {
    }
}
