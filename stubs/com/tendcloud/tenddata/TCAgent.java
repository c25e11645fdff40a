// Stand-in for the TalkingData analytics SDK (not served): logs each event and sends nothing.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TCAgent {
    private static final String TAG = "TCAgent";

    public static void init(Context context, String appId, String channelId) {
        Log.d(TAG, "init " + appId + " " + channelId);
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, ?> kv) {
        Log.d(TAG, "event " + eventId + " " + label + " " + kv);
    }

    public static void onPageStart(Context context, String page) {
        Log.d(TAG, "pageStart " + page);
    }

    public static void onPageEnd(Context context, String page) {
        Log.d(TAG, "pageEnd " + page);
    }

    public static void setGlobalKV(String key, Object value) {
        Log.d(TAG, "kv " + key + "=" + value);
    }
}
