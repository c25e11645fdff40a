package com.core.auxiliary

import android.util.Log

/**
 * The core package's logger.
 */
object LogUtil {
    private const val TAG = "core"

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg ?: "")
    }
}
