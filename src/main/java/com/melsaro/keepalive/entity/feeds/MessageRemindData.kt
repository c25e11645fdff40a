/*
 * Reminder message with title, content, an icon flag and a jump target. Gson builds it through the
 * no-arg constructor, so a missing `showIcon` stays true.
 */
package com.melsaro.keepalive.entity.feeds

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MessageRemindData : Serializable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("showIcon")
    var isShowIcon = true

    @SerializedName("target")
    var target: MessageRemindTarget? = null

    companion object {
        const val serialVersionUID = -4573242839197722381L
    }
}
