/*
 * Holds video playback tracking data for serialization: a list of checkpoints, each carrying
 * tracker URLs and a flag recording whether they were already sent.
 */
package com.melsaro.keepalive.entity.feeds

import java.io.Serializable

/**
 * 视频监控地址
 */
class VideoTracker : Serializable {

    var playPercentage: List<PlayPercentageItem>? = null

    class PlayPercentageItem : Serializable {

        var checkpoint: Double = 0.toDouble()

        var hasSendUrl: Boolean = false

        var trackers: List<String>? = null

        companion object {

            private const val serialVersionUID = 3630461371141315089L
        }
    }

    companion object {

        private const val serialVersionUID = 7216582169752636338L
    }
}
