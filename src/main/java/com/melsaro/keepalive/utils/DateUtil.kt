/*
 * Formats a duration as a clock string: mm:ss below one hour, and hh:mm:ss from one hour up.
 */
package com.melsaro.keepalive.utils

import java.text.SimpleDateFormat
import java.util.TimeZone

object DateUtil {

    /**
     * 将秒转成对应的分指
     * 比如说 传 时间65s 得到返回  01:05 表示 1分5秒
     */
    fun formatSeconds(seconds: Int): String {
        return formatDuration(seconds * 1000L)
    }

    fun formatDuration(duration: Long): String {
         val dateFormat =   SimpleDateFormat("mm:ss")
        // The duration is formatted as an instant after the epoch, so UTC keeps the local zone
        // offset out of the minutes; 65000 ms gives 01:05.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // At 3600000 ms and above, mm:ss would wrap, so the hours are split out by hand: 3725000
        // ms is 3725 s, which gives 01:02:05.
        if (duration >= 3600*1000) {
            var sumSeconds = duration.toInt() / 1000
            var hour = sumSeconds / 3600
            var minute = (sumSeconds % 3600) / 60
            var seconds = (sumSeconds % 3600) % 60
            return "%02d:%02d:%02d".format(hour, minute, seconds)
        }
        return dateFormat.format(duration)
    }

}
