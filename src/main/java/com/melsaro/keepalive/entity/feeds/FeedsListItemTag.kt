/*
 * Id and display text of a tag on a feed item; the companion holds the tag values for hot, coin
 * earning and share-to-earn.
 */
package com.melsaro.keepalive.entity.feeds

import java.io.Serializable

class FeedsListItemTag : Serializable {
    var id: String? = null
    var text: String? = null

    companion object {
        const val serialVersionUID = 1798342674171042376L

        /**
         * 热门tag
         */
        const val sTAG_HOT = "1"

        /**
         * 赚金币tag
         */
        const val TAG_GOLD = "gold"

        /**
         * 转发赚金币
         */
        const val TAG_SHARE_GOLD = "share_gold"
    }
}
