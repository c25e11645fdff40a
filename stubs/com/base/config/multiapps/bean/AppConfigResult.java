// Stand-in for the maker's multi-app configuration library: the remote config the app's server sends.
package com.base.config.multiapps.bean;

public class AppConfigResult {
    public int code;
    public String msg;
    public MainConfig config;

    /** A result is usable when it carries a config. */
    public static boolean validAppConfigResult(AppConfigResult result) {
        return result != null && result.config != null;
    }

    public static class MainConfig {
        /** Delay before a pop-up ad, in seconds. */
        public int popAdDelay;
        /** "true" when this device is in a first-tier city. */
        public String firstCities;
        public boolean isHideAdNotify;
    }
}
