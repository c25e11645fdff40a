// Stand-in for the maker's multi-app configuration library: the lock screen's banners as the feeds server sends them.
package com.base.config.multiapps.bean.user;

import java.util.ArrayList;

public class LoopBannerBean {
    /** Milliseconds each banner stays. */
    private int delay;
    /** Whether an empty list clears the carousel. */
    private boolean bannerType;
    private ArrayList<LoopBannerData> smallBanners;
    private ArrayList<LoopBannerData> bigBanners;

    public int getDelay() {
        return delay;
    }

    public boolean getBannerType() {
        return bannerType;
    }

    public ArrayList<LoopBannerData> getSmallBanners() {
        return smallBanners;
    }

    public ArrayList<LoopBannerData> getBigBanners() {
        return bigBanners;
    }
}
