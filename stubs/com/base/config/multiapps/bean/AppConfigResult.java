// Stand-in for the maker's multi-app configuration library: the remote config the app's server sends.
package com.base.config.multiapps.bean;

public class AppConfigResult {
    private int code;
    private String msg;
    private Config config;

    public Config getConfig() {
        return config;
    }

    /** A result is usable when it carries a config. */
    public static boolean validAppConfigResult(AppConfigResult result) {
        return result != null && result.config != null;
    }

    public static class Config {
        /** Delay before a pop-up ad, in seconds. */
        private long popAdDelay;
        /** "true" when this device is in a first-tier city. */
        private String firstCities;
        private boolean isHideAdNotify;
        /** The lock screen's kind ("tools" for the tool tiles). */
        private String screenType;
        /** The share, in percent, of lock-screen shows that refresh the ad feed. */
        private int probability;

        public long getPopAdDelay() {
            return popAdDelay;
        }

        public String getFirstCities() {
            return firstCities;
        }

        public boolean isHideAdNotify() {
            return isHideAdNotify;
        }

        public String getScreenType() {
            return screenType;
        }

        public int getProbability() {
            return probability;
        }
    }
}
