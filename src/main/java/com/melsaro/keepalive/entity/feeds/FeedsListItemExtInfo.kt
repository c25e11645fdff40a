/*
 * Holds the extra data of one feed list item, mostly ad fields that Gson fills from JSON, with
 * `traceId` and `mId` mapped onto renamed properties. A few helpers read those fields: one picks
 * the ad SDK vendor from the first `order` entry, and others join the `click` or `exp` string
 * lists into bracketed text. `adSdkData` is transient, so it is left out of Java serialization
 * and, by Gson's default, out of JSON. `DownloadStateInfo` tracks download progress for the item.
 */
package com.melsaro.keepalive.entity.feeds

import com.ad.common.AdSdkVendor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeedsListItemExtInfo : Serializable {
    /**
     * (脚本)广告位id
     */
    var adPositionId: String? = null

    var adid: String? = null
    var adt: String? = null
    var appInfo: FeedsListDownloadAppInfo? = null

    var button: String? = null

    var click: List<String>? = null

    /**
     * Left out of serialization, so this value is lost when the item is serialized and read back.
     */
    @Transient
    var adSdkData: Any? = null

    var adStyle: String? = null

    var dataType: String? = null

    var desc: String? = null

    var exp: List<String>? = null

    var extra: Extra? = null

    var iconUrl: String? = null

    var id: String? = null

    var images: List<String>? = null

    var ldp: String? = null

    var miniPath: String? = null

    var miniPid: String? = null

    var order: ArrayList<String>? = null

    @JvmField
    var scrollItems: List<ScrollItem>? = null

    var sdkStyle: String? = null

    /** 是否显示广告logo */
    var showAdlogo: String? = null

    var showFrom: String? = null

    var simpleTitle: String? = null

    var source: String? = null

    var stayCoinTime = 0

    var subTitle: String? = null

    var title: String? = null

    var url: String? = null
    var videoTracker: VideoTracker? = null

    var videoUrl: String? = null

    var vsize: Long = 0
    var vts: Long = 0
    /** 微任务traceId */
    @SerializedName("traceId")
    var wallTaskId: String? = null

    var webViewStyle: String? = null

    @SerializedName("mId")
    var wxAppId: String? = null

    /**
     * Created eagerly, so every item starts in state 0 with 0.0 percent, and callers never see
     * null here.
     */
    var downloadStateInfo: DownloadStateInfo = DownloadStateInfo()

    /**
     * Only the first `order` entry is used. For example, `["x","y"]` gives `getFromCode("x")`, and
     * a null or empty list gives `NONE`.
     */
    fun getAdSdkVendor(): AdSdkVendor {
        if (order != null && order!!.isNotEmpty()) {
            val adSdkVendor = order!![0]
            return AdSdkVendor.getFromCode(adSdkVendor)
        }
        return AdSdkVendor.NONE
    }

    /**
     * Joins entries with commas inside brackets and adds no quotes. For example, `["a","b"]` gives
     * `"[a,b]"`, and null or empty gives `"[]"`.
     */
    fun getClickArrayString(): String {
        var clickString = "["
        if (click != null) {
            if (click!!.isNotEmpty()) {
                for (i in click!!.indices) {
                    clickString += if (i == click!!.size - 1) {
                        click!![i]
                    } else {
                        click!![i] + ","
                    }
                }
            }
        }
        clickString += "]"
        return clickString
    }

    /**
     * Same joining as `getClickArrayString`, applied to `exp`. For example, `["e"]` gives `"[e]"`.
     */
    fun getExpArrayString(): String {
        var expString = "["
        if (exp != null) {
            if (exp!!.isNotEmpty()) {
                for (i in exp!!.indices) {
                    expString += if (i == exp!!.size - 1) {
                        exp!![i]
                    } else {
                        exp!![i] + ","
                    }
                }
            }
        }
        expString += "]"
        return expString
    }

    fun needShowAdLogo(): Boolean {
        // Only the exact string `"false"` hides the logo, so null or any other value shows it.
        return "false" != showAdlogo
    }

    /**
     * Appends `extras` to every entry before the comma. For example, `["a","b"]` with `"&x=1"`
     * gives `"[a&x=1,b&x=1]"`.
     */
    fun getClickArrayString(extras: String): String {
        var clickString = "["
        if (click != null) {
            if (click!!.isNotEmpty()) {
                for (i in click!!.indices) {
                    clickString += if (i == click!!.size - 1) {
                        click!![i] + extras
                    } else {
                        click!![i] + extras + ","
                    }
                }
            }
        }
        clickString += "]"
        return clickString
    }

    class Extra : Serializable {
        var clickKey: String? = null 
        var conversionKey: String? = null 
        var impressionKey: String? = null 
        var viewId: String? = null 
    }

    class DownloadStateInfo : Serializable {
        /**
         * Holds one of the companion codes 0 to 3 below.
         */
        var downLoadState = DOWNLOAD_STATE_NOT_START
        var downloadInfoText: String? = null

        var dowloadPercent = 0.0
        var updateProcessTime: Long = 0

        companion object {
            const val serialVersionUID = 1021609031935960037L
            var DOWNLOAD_STATE_NOT_START = 0
            var DOWNLOAD_STATE_DOWNLOADING = 1
            var DOWNLOAD_STATE_PAUSE = 2
            var DOWNLOAD_STATE_SUCCESS = 3 
        }
    }

    companion object {
        const val serialVersionUID = 8838759322027914786L
    }
}
