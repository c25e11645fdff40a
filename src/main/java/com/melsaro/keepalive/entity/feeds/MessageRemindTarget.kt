/*
 * Where a reminder leads, given by its type, sub id, URL and id strings.
 */
package com.melsaro.keepalive.entity.feeds

import java.io.Serializable

class MessageRemindTarget : Serializable {
    var type: String? = null
    var subId: String? = null
    var url: String? = null
    var id: String? = null

    companion object {
        const val serialVersionUID = -1437160203206998644L
    }
}
