/*
 * Receives countdown callbacks: remaining milliseconds per tick, a Float progress, and finish.
 */
package com.melsaro.keepalive.utils.countdown

interface OnCountDownListener {
    fun onTick(millisUntilFinished: Long)
    fun onProgress(progress: Float)
    fun onFinish()
}
