package com.ralrobex.filemanager.repo.config

import android.text.TextUtils
import com.alpha.core.base.GeneralCallback
import com.base.common.arch.ParamsUtil
import com.base.common.arch.http.HttpRequestManager
import com.base.common.arch.http.callback.ACallback
import com.base.common.tools.assist.LocationUtils
import com.base.common.tools.assist.Network
import com.base.common.tools.system.AndroidUtil
import com.base.config.multiapps.Config
import com.base.config.multiapps.bean.AppConfigResult
import com.ralrobex.filemanager.AppContext
import com.ralrobex.filemanager.base.Constant
import com.ralrobex.filemanager.repo.Source

class ConfigRemoteSource : Source<AppConfigResult> {
    override fun load(generalCallback: GeneralCallback<AppConfigResult>) {
        val mLocationUtils = LocationUtils.getInstance(AppContext.getApplication())
        val locations = mLocationUtils.lastKnowLocation
        var lon = ""
        var lat = ""
        // Without a location, lat and lon stay empty strings, and the checks below then leave them
        // out of the request.
        if (locations != null) {
            lon = locations.longitude.toString() + ""
            lat = locations.latitude.toString() + ""
        }
        // guid is always sent as an empty string.
        var getRequest = HttpRequestManager.get(Constant.SERVER_URLS.channelUrl.privacyUrl)
            .suffixUrl(Constant.SERVER_URLS.channelUrl.statementUrl)
            .addParam("guid", "")
            .addParam("imei", ParamsUtil.getImei(AppContext.getApplication()))
            .addParam("mac", AndroidUtil.getMacAddress(AppContext.getApplication()))
            .addParam("dpi", AndroidUtil.getDensityDpi(AppContext.getApplication()).toString() + "")
            .addParam("carrier", Network.getCarrier(AppContext.getApplication()))
            .addParam("conn", Network.getNetworkType(AppContext.getApplication()).value.toString() + "")
            .addParam("chanId", Config.publishId)
        // Location parameters are only sent when known
        if (!TextUtils.isEmpty(lat)) {
            getRequest = getRequest.addParam("lat", lat)
        }
        if (!TextUtils.isEmpty(lon)) {
            getRequest = getRequest.addParam("lon", lon)
        }
        getRequest
            .setLocalCache(false)
            .request(object : ACallback<AppConfigResult>() {
                // Responses rejected by validAppConfigResult are reported as code 1001.
                override fun onSuccess(baseAppConfigResult: AppConfigResult?) {
                    if (AppConfigResult.validAppConfigResult(baseAppConfigResult)) {
                        generalCallback.onSuccess(baseAppConfigResult)
                    } else {
                        onFail(1001, "invalidAppConfigResult")
                    }
                }

                // This persists the response regardless of the validation check in onSuccess.
                override fun onResult(baseAppConfigResult: AppConfigResult?) {
                   val local= ConfigLocalSource()
                    local.refresh(baseAppConfigResult!!)
                }

                override fun onFail(i: Int, s: String?) {
                   generalCallback.onFail(i,s)
                }
            })
    }
}
