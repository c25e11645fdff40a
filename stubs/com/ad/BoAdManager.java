// Stand-in for the maker's ad SDK: its global ad settings (the ad requests themselves answer "no ad").
package com.ad;

public class BoAdManager {
    private static final GlobalAdConfig GLOBAL_AD_CONFIG = new GlobalAdConfig();

    public static GlobalAdConfig getGlobalAdConfig() {
        return GLOBAL_AD_CONFIG;
    }

    /** Flags from the app's remote config. */
    public static class GlobalAdConfig {
        public boolean hasFirstedCities;
        public boolean hiddenAd;
    }
}
