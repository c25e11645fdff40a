/*
 * Contract for feed data sources: results arrive through callbacks rather than return values, and
 * push list requests can also report cached data through onCache.
 */
package com.melsaro.keepalive.model.feeds

import com.alpha.core.base.GeneralCallback
import com.base.config.multiapps.bean.user.LoopBannerBean
import com.melsaro.keepalive.entity.feeds.FeedsListResult
import com.melsaro.keepalive.entity.feeds.MessageRemindData

interface FeedsItemDataSource {

    interface GetFeedsListCallback {
        fun onSuccess(result: FeedsListResult?)
        /**
         * Carries no error code or message.
         */
        fun onFail()
        fun onCache(result: FeedsListResult?)
    }

    fun getPushList(pushType: Int, callback: GetFeedsListCallback?)

    fun getLockScreenGameList(callback: GeneralCallback<LoopBannerBean?>?)

    fun getRemindMessage(isClick: Boolean, callback: GeneralCallback<MessageRemindData>?)
}
