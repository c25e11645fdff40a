// Stand-in for the ad SDK (com.ad, the maker's; not rebuilt): the splash ad's callback, run when the splash ad
// is over (here at once: there is no ad).
package com.ad.session.splash

open class SimpleSplashAdRequest(private val onFinish: () -> Unit) {
    open fun onAdFinished() {
        onFinish()
    }
}
