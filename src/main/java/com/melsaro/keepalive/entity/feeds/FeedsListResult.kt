/*
 * Top-level feed list response: the item list plus shared extras, such as a coin string, a message
 * with its style code, and a rotate time.
 */
package com.melsaro.keepalive.entity.feeds

import java.io.Serializable

class FeedsListResult : Serializable {
    var data: List<FeedsListItemBean>? = null
    var ext: ExtInfo? = null

    class ExtInfo : Serializable {
        var coin: String? = null

        var message: String? = null

        var messageStyle: Int = 0

        var rotateTime: Int = 0

        companion object {
            const val serialVersionUID = -1504932832466073141L
        }
    }

    companion object {
        const val serialVersionUID = -7015788276614396691L
    }
}
