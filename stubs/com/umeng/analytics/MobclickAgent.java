// Stand-in for the Umeng analytics SDK (not served): logs each call and sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static class UMAnalyticsConfig {
        final String appKey;
        final String channelId;

        public UMAnalyticsConfig(Context context, String appKey, String channelId) {
            this.appKey = appKey;
            this.channelId = channelId;
        }
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
        Log.d(TAG, "start " + config.appKey + " " + config.channelId);
    }

    public static void enableEncrypt(boolean enable) {
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "pageStart " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "pageEnd " + page);
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
