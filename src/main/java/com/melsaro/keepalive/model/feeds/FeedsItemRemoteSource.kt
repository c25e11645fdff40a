/*
 * Fetches push feed lists, notice messages and lock-screen game banners with HTTP GET and relays
 * each outcome to a caller-supplied callback. The push and game requests attach the same device
 * parameters: IMEI, MAC, density, carrier, connection type and last known coordinates. Notice and
 * game responses are unwrapped by body code, where 1000 means success and any other code is
 * forwarded as a failure. guid and token go out as empty strings on every request here.
 */
package com.melsaro.keepalive.model.feeds

import com.alpha.core.base.GeneralCallback
import com.base.common.arch.ParamsUtil
import com.base.common.arch.RequestParamsManager
import com.base.common.arch.http.HttpRequestManager
import com.base.common.arch.http.callback.ACallback
import com.base.common.tools.assist.LocationUtils
import com.base.common.tools.assist.Network
import com.base.common.tools.system.AndroidUtil
import com.base.config.multiapps.bean.user.LoopBannerBean
import com.ralrobex.filemanager.AppContext
import com.melsaro.keepalive.common.Constant
import com.melsaro.keepalive.entity.common.ResponseResult
import com.melsaro.keepalive.entity.feeds.FeedsListResult
import com.melsaro.keepalive.entity.feeds.MessageRemindBean
import com.melsaro.keepalive.entity.feeds.MessageRemindData

class FeedsItemRemoteSource(var localSource: FeedsItemLocalSource?) : FeedsItemDataSource {

    override fun getPushList(pushType: Int, callback: FeedsItemDataSource.GetFeedsListCallback?) {

        val mLocationUtils = LocationUtils.getInstance(AppContext.application)
        // lastKnowLocation can be null; lat and lon then stay empty strings and the request is
        // still sent.
        val location = mLocationUtils.lastKnowLocation
        var longitude = ""
        var latitude = ""
        if (location != null) {
            longitude = location.longitude.toString() + ""
            latitude = location.latitude.toString() + ""
        }
        HttpRequestManager.get(Constant.ServerUrl.newsPushUrl.fullUrl)
                .tag(Constant.ServerUrl.newsPushUrl.pathSegment)
                .addParam("pushType", pushType.toString())
                .addParams(RequestParamsManager.commonParams)
                .addParam("guid", "")
                .addParam("token", "")
                .addParam("imei", ParamsUtil.getImei(AppContext.application))
                .addParam("mac", AndroidUtil.getMacAddress(AppContext.application))
                .addParam("dpi", AndroidUtil.getDensityDpi(AppContext.application).toString() + "")
                .addParam("carrier", Network.getCarrier(AppContext.application))
                .addParam("conn", Network.getNetworkType(AppContext.application).value.toString() + "")
                .addParam("lat", latitude)
                .addParam("lon", longitude)
                .setLocalCache(false)
                .request(object : ACallback<FeedsListResult>() {
                    // A null callback means every response, cached or fresh, is simply dropped.
                    override fun onCache(result: FeedsListResult?) {
                        callback?.onCache(result)

                    }

                    override fun onSuccess(result: FeedsListResult?) {
                        if (callback != null) callback.onSuccess(result)
                    }

                    // The HTTP code and message are discarded because GetFeedsListCallback.onFail
                    // takes no arguments.
                    override fun onFail(code: Int, errMsg: String?) {
                        callback?.onFail()
                    }
                })
    }

    /**
     * Sends action=click when isClick is true, otherwise an empty action value.
     */
    override fun getRemindMessage(isClick: Boolean, callback: GeneralCallback<MessageRemindData>?) {

        HttpRequestManager.get(Constant.ServerUrl.noticeUrl.fullUrl)
                .tag(Constant.ServerUrl.noticeUrl.pathSegment)
                .addParam("action", if (isClick) "click" else "")
                .addParam("guid", "")
                .addParam("token", "")
                .setLocalCache(false)
                .request(object : ACallback<MessageRemindBean?>() {
                    // Nothing from the cache path reaches the caller; only onSuccess or onFail is
                    // ever forwarded.
                    override fun onCache(result: MessageRemindBean?) {

                    }

                    override fun onFail(code: Int, errMsg: String) {
                        callback?.onFail(code, errMsg)
                    }

                    // Only code 1000 with non-null remindData counts as success. For example, code
                    // 1000 with no remindData, or code 2001, becomes onFail with the server code
                    // and message, while a null body becomes onFail with -1.
                    override fun onSuccess(result: MessageRemindBean?) {
                        if (callback != null) {
                            if (result != null) {
                                val code = result.code
                                if (code == 1000) {
                                    val data = result.remindData
                                    if (data != null) {
                                        callback.onSuccess(data)
                                    } else {
                                        // If message is null, the safe call passes null rather
                                        // than text to onFail.
                                        callback.onFail(code, result.message?.toString())
                                    }
                                } else callback.onFail(code, result.message?.toString())
                            } else {
                                // A missing body is reported with code -1 and a fixed error text.
                                callback.onFail(-1, "接口请求异常")
                            }
                        }
                    }
                })
    }

    /**
     * Sends the same device parameters as getPushList but adds neither pushType nor the common
     * request parameters.
     */
    override fun getLockScreenGameList(callback: GeneralCallback<LoopBannerBean?>?) {

        val mLocationUtils = LocationUtils.getInstance(AppContext.application)
        val location = mLocationUtils.lastKnowLocation
        var longitude = ""
        var latitude = ""
        if (location != null) {
            longitude = location.longitude.toString() + ""
            latitude = location.latitude.toString() + ""
        }
        HttpRequestManager.get(Constant.ServerUrl.gameTopListUrl.fullUrl)
                .tag(Constant.ServerUrl.gameTopListUrl.pathSegment)
                .setLocalCache(false)
                .addParam("guid", "")
                .addParam("token", "")
                .addParam("imei", ParamsUtil.getImei(AppContext.application))
                .addParam("mac", AndroidUtil.getMacAddress(AppContext.application))
                .addParam("dpi", AndroidUtil.getDensityDpi(AppContext.application).toString() + "")
                .addParam("carrier", Network.getCarrier(AppContext.application))
                .addParam("conn", Network.getNetworkType(AppContext.application).value.toString() + "")
                .addParam("lat", latitude)
                .addParam("lon", longitude)
                .request(object : ACallback<ResponseResult<LoopBannerBean?>?>() {
                    override fun onCache(result: ResponseResult<LoopBannerBean?>?) {

                    }

                    override fun onFail(code: Int, errMsg: String) {
                        callback?.onFail(code, errMsg)
                    }

                    // A code other than 1000 goes through this object's own onFail, so the caller
                    // gets the server code and msg text; if msg is a nullable value holding null,
                    // toString() yields the text "null". A null response is passed on as
                    // onSuccess(null), not as a failure.
                    override fun onSuccess(result: ResponseResult<LoopBannerBean?>?) {
                        if (result != null) {
                            val code = result.code
                            if (code != 1000) {
                                onFail(code, result.msg.toString())
                            } else {
                                // result is non-null on this branch; its data may still be null
                                // and is passed on unchanged.
                                callback?.onSuccess(result?.data)
                            }
                        } else callback?.onSuccess(null)
                    }
                })
    }

}
