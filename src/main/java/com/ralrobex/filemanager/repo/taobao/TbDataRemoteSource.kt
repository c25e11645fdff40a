/*
 * Fetches TklData for a string parameter with one uncached GET request and reports the outcome to
 * an optional GeneralCallback. Only a ResponseResult whose code is 1000 counts as success; every
 * other outcome goes through onFail.
 */
package com.ralrobex.filemanager.repo.taobao

import com.alpha.core.base.GeneralCallback
import com.melsaro.keepalive.entity.common.ResponseResult
import com.base.common.arch.http.HttpRequestManager
import com.base.common.arch.http.callback.ACallback
import com.ralrobex.filemanager.base.Constant
import com.ralrobex.filemanager.bean.TklData

class TbDataRemoteSource : TbDataSource {
    override fun replaceTkl(param: String, callback: GeneralCallback<TklData>?) {
        HttpRequestManager.get(Constant.SERVER_URLS.replaceTklUrl.baseUrl)
            .suffixUrl(Constant.SERVER_URLS.replaceTklUrl.path)
            .addParam("para", param)
            .setLocalCache(false)
            .request(object : ACallback<ResponseResult<TklData>>() {
                // Left empty, so a cached result is not passed on to the caller from here.
                override fun onCache(result: ResponseResult<TklData>?) {

                }

                override fun onSuccess(result: ResponseResult<TklData>?) {
                    // A non-1000 code is passed on with the server's code and msg. A null result
                    // is reported as code -1 with the message "error".
                    if (result != null && result.code == 1000) {
                        callback?.onSuccess(result.data)
                    } else if (result != null) {
                        onFail(result.code, result.msg)
                    } else {
                        onFail(-1, "error")
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    callback?.onFail(code, msg)
                }
            })
    }
}
