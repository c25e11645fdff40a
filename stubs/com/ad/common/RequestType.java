// Stand-in for the maker's ad SDK: the ad positions an app asks ads for.
package com.ad.common;

public enum RequestType {
    FEEDS_SMALL("feeds_small"), SCREEN_BANNER("screen_banner"), SCREEN_TOOLS_BANNER("screen_tools_banner"),
    SYSTEM_CLEAN_BANNER("system_clean_banner");

    private final String value;

    RequestType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
