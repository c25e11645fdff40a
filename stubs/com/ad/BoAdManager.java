// Stand-in for the ad SDK's manager (not rebuilt): holds the application context and the debug flag.
package com.ad;

import android.app.Application;
import android.content.Context;

public class BoAdManager {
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
