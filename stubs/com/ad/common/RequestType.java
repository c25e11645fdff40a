// Stand-in for the ad SDK (com.ad, the maker's; not served): requests report that there is no ad.
package com.ad.common;

public enum RequestType {
    REWARD_VIDEO, SYSTEM_CLEAN_BANNER, SCREEN_BANNER, SCREEN_TOOLS_BANNER, FEEDS_SMALL
}
