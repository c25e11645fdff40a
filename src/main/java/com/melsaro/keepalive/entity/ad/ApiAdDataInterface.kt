package com.melsaro.keepalive.entity.ad

import com.ad.common.RequestType

/**
 * What an item of a feed that may carry an ad of the app's ad server tells of it.
 */
interface ApiAdDataInterface {
    var title: String?
    var rotateTime: Int
    var coin: Double
    var hideCoin: Double
    val adRequestType: RequestType
}
