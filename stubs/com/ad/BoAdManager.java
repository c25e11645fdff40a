// Stand-in for the maker's ad SDK: its global ad settings (the ad requests themselves answer "no ad").
package com.ad;

import android.app.Application;
import android.content.Context;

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

    public static final String TAG = "BoAdManager";
    private static final BoAdManager INSTANCE = new BoAdManager();
    private static Context context;

    public boolean debugOnline;

    public static BoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
