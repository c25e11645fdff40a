// Stand-in for the ad SDK (not rebuilt): the video of a video ad.
package com.ad.model.bean.ad.boring;

public class IncVideo implements java.io.Serializable {
    public PlayTracker playTrackers;

    public PlayTracker getPlayTrackers() { return playTrackers; }
}
