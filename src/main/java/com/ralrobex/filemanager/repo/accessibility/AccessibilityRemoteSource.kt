package com.ralrobex.filemanager.repo.accessibility

import cn.device.check.DeviceDetector
import com.alpha.core.base.GeneralCallback
import com.base.common.arch.http.HttpRequestManager
import com.base.common.arch.http.callback.ACallback
import com.base.common.tools.assist.LocationUtils
import com.base.config.multiapps.Config
import com.ralrobex.filemanager.AppContext
import com.ralrobex.filemanager.base.Constant
import com.ralrobex.filemanager.repo.Source
import com.melsaro.keepalive.entity.common.ResponseResult

/**
 * Only a code-1000 response with non-null data is written locally, and that write happens before
 * the caller is notified.
 */
class AccessibilityRemoteSource :Source<AccessibilityConfig> {
    override fun load(generalCallback: GeneralCallback<AccessibilityConfig>) {
        val application = AppContext.getApplication()
        val mLocationUtils = LocationUtils.getInstance(application)
        val locations = mLocationUtils.lastKnowLocation
        // The request is only sent once a location is known
        if (locations != null) {
            val lon = locations.longitude.toString() + ""
            val lat = locations.latitude.toString() + ""
            HttpRequestManager.get(Constant.SERVER_URLS.configUrl.privacyUrl)
                .suffixUrl(Constant.SERVER_URLS.configUrl.statementUrl)
                .addParam("digitUnionId", Config.digitUnionId)
                .addParam("tongdunId", Config.tongdunId)
                .addParam("connType", DeviceDetector.getConnectionType(AppContext.getApplication()))
                .addParam("lat", lat)
                .addParam("lon", lon)
                .setLocalCache(false)
                .request(object :
                    ACallback<ResponseResult<AccessibilityConfig>>() {
                    override fun onFail(code: Int, msg: String?) {
                        generalCallback.onFail(code,msg)
                    }

                    override fun onSuccess(baseAppConfigResult: ResponseResult<AccessibilityConfig>?) {
                        if (baseAppConfigResult != null) {
                            // Only code 1000 counts as success. Any other code goes to onFail with
                            // the server's own code and message.
                            if (baseAppConfigResult.code == 1000) {
                                if (baseAppConfigResult.data != null) {
                                   // The local copy is written first, so a caller that reads local
                                   // data inside onSuccess sees the new value.
                                   val local=AccessibilityDataLocalSource()
                                    local.refresh(baseAppConfigResult.data!!)
                                    generalCallback.onSuccess(baseAppConfigResult.data)
                                }
                            } else {
                                onFail(baseAppConfigResult.code, baseAppConfigResult.msg)
                            }
                        } else {
                            // A null response body is reported as code -1.
                            onFail(-1, "error")
                        }
                    }

                    override fun onResult(baseAppConfigResult: ResponseResult<AccessibilityConfig>?) {}
                })
        }
    }
}
