// Stand-in for the ad SDK (com.ad, the maker's; not rebuilt): a splash ad request. There is never an ad, so
// connect() hands straight on to the request's callback.
package com.ad.session.splash

import android.app.Activity

class SplashSession private constructor(private val request: SimpleSplashAdRequest?) {

    fun connect() {
        request?.onAdFinished()
    }

    class Builder {
        private var request: SimpleSplashAdRequest? = null

        fun setActivity(activity: Activity) = this

        fun setRequest(request: SimpleSplashAdRequest) = apply { this.request = request }

        fun setDefaultBackground(resId: Int) = this

        fun setContainerId(id: Int) = this

        fun build() = SplashSession(request)
    }
}
