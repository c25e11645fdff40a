// Stand-in for the maker's ad SDK (not served): the ad positions an app asks ads for; requests report no ad.
package com.ad.common;

public enum RequestType {
    REWARD_VIDEO("reward_video"), SYSTEM_CLEAN_BANNER("system_clean_banner"), FEEDS_SMALL("feeds_small"),
    SCREEN_BANNER("screen_banner"), SCREEN_TOOLS_BANNER("screen_tools_banner");

    private final String value;

    RequestType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
