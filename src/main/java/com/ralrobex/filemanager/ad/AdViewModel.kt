package com.ralrobex.filemanager.ad

import android.view.ViewGroup

import com.ad.common.RequestType
import com.ad.model.bean.ad.BoringRequestExtras
import com.ad.session.express.NativeDelaySession
import com.ad.session.express.NativeInteractionSession
import com.core.base.BaseLiveData
import com.core.base.BaseViewModel

/**
 * connect() runs before the session is passed to delayNative.setValue, so it always receives a session
 * whose request has already been started.
 */
class AdViewModel : BaseViewModel() {

    val delayNative = BaseLiveData<NativeDelaySession>()

    fun nativeAd(parent: ViewGroup) {
        NativeInteractionSession.Builder()
            //添加自定义参数
            .setExtras(BoringRequestExtras())
            //添加容器
            .setContainer(parent)
            //设置广告请求类型
            .setRequestType(RequestType.SYSTEM_CLEAN_BANNER)
            .build().apply {
                //开启请求
                connect()
            }.also {
                delayNative.setValue(it)
            }
    }
}
