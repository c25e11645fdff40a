/*
 * Holds one feed list entry parsed with Gson and kept Serializable, which can be news, video,
 * game, web, scroll or an ad, and serves as an ad data source and a typed list item. JSON fields
 * map onto properties, and a few read-only helpers derive display and ad state from type, title
 * and extItem. Call caculteDisplayProps after type and extItem are filled so the video duration
 * text exists before display.
 */
package com.melsaro.keepalive.entity.feeds

import android.text.TextUtils
import com.ad.common.AdSdkVendor
import com.ad.common.RequestType
import com.ad.model.bean.ad.boring.AdData
import com.ralrobex.clean.filemanager.tab.ItemTypeEntity
import com.google.gson.annotations.SerializedName
import com.melsaro.keepalive.entity.ad.ApiAdDataInterface
import com.melsaro.keepalive.utils.DateUtil
import java.io.Serializable

class FeedsListItemBean : Serializable, ApiAdDataInterface, ItemTypeEntity {

    /**
     * SerializedName binds the JSON key to this private field, and the public properties below
     * only read and write it.
     */
    @SerializedName("miniId")
    private var mMiniId: String? = null
    @SerializedName("miniPath")
    private var mMiniPath: String? = null
    @SerializedName("useMini")
    private var mUseMini: Boolean = false

    var miniId: String?
        get() = mMiniId
        set(value) {
            mMiniId = value
        }

    var miniPath: String?
        get() = mMiniPath
        set(value) {
            mMiniPath = value
        }

    var isUseMini: Boolean
        get() = mUseMini
        set(value) {
            mUseMini = value
        }

    var id: String? = null
    var pubTimestamp: Long = 0
    var scrollItems: List<ScrollItem>? = null
    override var title: String? = null
    var imgs: ArrayList<String>? = null
    var gameScene: String? = null
    var fromIcon: String? = null
    var videoDisplayDuration: String? = null
    var style: String? = null
    var tags: ArrayList<FeedsListItemTag>? = null
    var type: String? = null
    var url: String? = null
    var miniPage: String? = null
    var inview: List<String>? = null
    var clickDc: List<String>? = null
    var playUrl: String? = null //视频播放url
    var extItem: FeedsListItemExtInfo? = null

    override var rotateTime: Int = 0

    override var coin = 0.0

    /**
     * Transient keeps the live ad object out of Java serialization, and Gson skips it by default.
     */
    @Transient
    var adData: Any? = null
    var rotateCount: Int = 0

    private var mAdRequestType: RequestType? = null

    /**
     * Falls back to FEEDS_SMALL while no request type has been set.
     */
    override val adRequestType: RequestType
        get() = if (mAdRequestType == null) RequestType.FEEDS_SMALL else mAdRequestType!!

    /**
     * Only acts on video items whose vts is positive, for example 95 is passed to
     * DateUtil.formatSeconds as 95 seconds; in any other case videoDisplayDuration keeps its
     * earlier value.
     */
    fun caculteDisplayProps() {
        if (extItem != null && TYPE_STRING_VIDEO == type && (extItem?.vts ?: 0L) > 0L) {
            videoDisplayDuration = DateUtil.formatSeconds(extItem?.vts?.toInt() ?: 0)
        }
    }

    /**
     * With no stay state, or a stay time of zero or less, the coin is granted; otherwise
     * StayCoinState.canGetCoin decides.
     */
    fun canGetAdClickCoin(): Boolean {
        return if (stayCoinState == null) {
            true
        } else
            stayCoinState!!.stayMilliSeconds <= 0 || stayCoinState!!.canGetCoin()
    }

    override var hideCoin: Double = 0.0

    var isReaded: Boolean = false

    var shareTitle: String? = null
    var shareContent: String? = null
    var shareUrl: String? = null
    var shareCoin = 0.0

    private var stayCoinState: StayCoinState? = null
    var dislikeURL: String? = null
    var dislike: List<DislikeInfo>? = null
    var adRequested: Boolean = false

    @SerializedName("boringAD")
    var boringAD: AdData? = null

    // An item without an ad SDK vendor (or with NONE) is an ad served by the server itself
    fun isServerAd(): Boolean {
        return extItem == null || extItem?.getAdSdkVendor() == null || extItem?.getAdSdkVendor() == AdSdkVendor.NONE
    }

    /**
     * Needs extItem, a non-empty title and at least one image, so an empty image list fails.
     */
    fun isValidServerAd(): Boolean {
        return extItem != null && !TextUtils.isEmpty(title) && extItem?.images != null
                && (extItem?.images?.size ?: 0) > 0
    }

    /**
     * One dislike choice with an id and a text; the fixed serialVersionUID keeps stored copies
     * readable.
     */
    class DislikeInfo : Serializable {
        var id: String? = null
        var text: String? = null

        companion object {
            private const val serialVersionUID = -1947640863932802608L
        }
    }

    companion object {
        private const val serialVersionUID = 3261932987643937516L

        /**
         * Values for type; within this class only TYPE_STRING_VIDEO is compared.
         */
        const val TYPE_STRING_COMMUNITY = "community"
        const val TYPE_STRING_AD = "ad"
        const val TYPE_STRING_NEWS = "news"
        const val TYPE_STRING_WEB = "web"
        const val TYPE_STRING_GAME = "game"
        const val TYPE_STRING_VIDEO = "video"
        const val TYPE_STRING_SCROLL = "scroll"
        const val KEY_TYPE_FROM = "from"
        const val KEY_TYPE_TAG = "tag"

        const val STYLE_STRING_BANNER = "BANNER"
        const val STYLE_STRING_SMALL_IMAGE = "S"
        const val STYLE_STRING_LARGE_IMAGE = "L"
    }

    /**
     * Backing field for the list item type, which starts at 0 until set.
     */
    private var mItemType: Int = 0

    override var itemType: Int
        get() = mItemType
        set(value) {
            mItemType = value
        }

}
