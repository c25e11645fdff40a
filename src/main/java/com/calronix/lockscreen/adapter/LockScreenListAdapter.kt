package com.calronix.lockscreen.adapter

import android.content.Context

import com.calronix.lockscreen.R
import com.calronix.lockscreen.vh.AdApiToolsViewHolder
import com.calronix.lockscreen.vh.AdSDKToolsViewHolder
import com.calronix.lockscreen.vh.RecentAppViewHolder
import com.calronix.lockscreen.vh.TemplateAdSdkToolsViewHolder
import com.calronix.lockscreen.widget.LockScreenRecyclerView
import com.ad.SDKAdLoader
import com.alpha.core.base.BaseAdapter
import com.alpha.core.base.BaseViewHolder
import com.ralrobex.clean.filemanager.tab.ItemTypeEntity
import com.melsaro.keepalive.entity.feeds.FeedsListItemBean
import com.melsaro.keepalive.entity.common.ItemType

class LockScreenListAdapter<T : ItemTypeEntity>(context: Context?, data: List<T>?,
                                                private val mLockScreenRecyclerView: LockScreenRecyclerView) :
        BaseAdapter<T, BaseViewHolder<*>>(context, data) {

    var deleteListener: OnItemDeleteListener? = null
    var clickListener: OnItemClickListener? = null
    var adLoader: SDKAdLoader? = null

    init {
        addItemType(ItemType.TYPE_ITEM_LOCKSCREEN_AD_API, R.layout.layout_item_ls_ad_api, AdApiToolsViewHolder::class.java)
        addItemType(ItemType.TYPE_ITEM_LOCKSCREEN_AD_SDK_TOOLS, R.layout.layout_item_ls_ad_sdk_tools,
                AdSDKToolsViewHolder::class.java)
        addItemType(ItemType.TYPE_ITEM_LOCKSCREEN_TEMPLATE_AD_SDK_TOOLS, R.layout.layout_item_ls_temp_ad_sdk_tools,
                TemplateAdSdkToolsViewHolder::class.java)
        addItemType(ItemType.TYPE_ITEM_LOCKSCREEN_RECENT_APP, R.layout.layout_item_ls_recent_app, RecentAppViewHolder::class.java)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>?, position: Int) {
        if (holder is AdApiToolsViewHolder) {
            holder.setClickListener(clickListener)
            holder.setDeleteListener(deleteListener)
        } else if (holder is AdApiToolsViewHolder) {
            holder.setClickListener(clickListener)
            holder.setDeleteListener(deleteListener)
        } else if (holder is AdSDKToolsViewHolder) {
            holder.setOnItemClickListener(clickListener)
            holder.setAdLoader(adLoader)
            holder.setRecyclerView(mLockScreenRecyclerView)
        } else if (holder is TemplateAdSdkToolsViewHolder) {
            holder.setItemClickListener(clickListener)
            holder.setAdLoader(adLoader)
            holder.setRecyclerView(mLockScreenRecyclerView)
        }
        super.onBindViewHolder(holder, position)
    }

    interface OnItemClickListener {
        fun onItemClick()
    }

    interface OnItemDeleteListener {
        fun onItemDelete(item: FeedsListItemBean?, position: Int)
    }
}
