/*
 * Tracks progress toward a coin reward for staying; the two checks exclude each other, so at most
 * one is true.
 */
package com.melsaro.keepalive.entity.feeds

import java.io.Serializable

/**
 * 闲时领币状态
 */
class StayCoinState : Serializable {

    var getCoinSuccess: Boolean = false

    var stayMilliSeconds: Int = 0

    var hasStayMilliSeconds: Int = 0

    fun canGetCoin(): Boolean {
        // Once the coin is claimed, or when the target is zero or negative, neither check returns
        // true.
        if (getCoinSuccess) return false
        if (stayMilliSeconds <= 0) return false
        return hasStayMilliSeconds >= stayMilliSeconds
    }

    fun needUpdateProgress(): Boolean {
        if (getCoinSuccess) return false
        if (stayMilliSeconds <= 0) return false
        return hasStayMilliSeconds < stayMilliSeconds
    }
}
