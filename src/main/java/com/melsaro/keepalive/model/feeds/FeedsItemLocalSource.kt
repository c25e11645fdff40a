/*
 * Local feed data source whose three methods have empty bodies, so any callback handed to them is
 * never called.
 */
package com.melsaro.keepalive.model.feeds

import com.alpha.core.base.GeneralCallback
import com.base.config.multiapps.bean.user.LoopBannerBean
import com.melsaro.keepalive.entity.feeds.MessageRemindData

class FeedsItemLocalSource : FeedsItemDataSource {

    override fun getPushList(pushType: Int, callback: FeedsItemDataSource.GetFeedsListCallback?) {

    }

    override fun getRemindMessage(isClick: Boolean, callback: GeneralCallback<MessageRemindData>?) {

    }

    override fun getLockScreenGameList(callback: GeneralCallback<LoopBannerBean?>?) {

    }

    companion object {
        /**
         * As a companion var it is one shared, writable value for the whole process.
         */
        var lastLoadedKey = "LAST_LOADED_FEEDS_ITEMS"
    }


}
