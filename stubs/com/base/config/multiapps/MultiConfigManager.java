// Stand-in for the maker's multi-app configuration library: the keys of this app's analytics accounts.
package com.base.config.multiapps;

public class MultiConfigManager {
    public static final AppConfig currentConfig = new AppConfig();

    public static class AppConfig {
        public String getUmengAppKey() {
            return "";
        }

        public String getTalkingDataAppId() {
            return "";
        }
    }
}
