// Stand-in for the ad SDK (not rebuilt): a video ad's play trackers.
package com.ad.model.bean.ad.boring;

import java.util.List;

public class PlayTracker implements java.io.Serializable {
    public List<PlayPercentage> playPercentage;

    public List<PlayPercentage> getPlayPercentage() { return playPercentage; }
}
