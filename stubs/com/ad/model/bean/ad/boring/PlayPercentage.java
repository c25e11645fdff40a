// Stand-in for the ad SDK (not rebuilt): tracker URLs to call when a video ad has played to a checkpoint.
package com.ad.model.bean.ad.boring;

import java.util.List;

public class PlayPercentage implements java.io.Serializable {
    public float checkpoint;
    public List<String> trackers;
    public boolean hasSendUrl;

    public void setCheckpoint(float checkpoint) { this.checkpoint = checkpoint; }
    public List<String> getTrackers() { return trackers; }
}
