// Stand-in for the maker's statistics library: logs each event and sends nothing.
package com.base.statistic.stats_core;

import android.content.Context;
import android.util.Log;

import com.base.statistic.stats_own.StatsBuilder;

public class StatsCore {
    private static final String TAG = "StatsCore";

    public static void trackExposeEvent(Context context, String event) {
        Log.d(TAG, "expose " + event);
    }

    public static void trackClickEvent(Context context, String event) {
        Log.d(TAG, "click " + event);
    }

    public static void onEvent(Context context, String event) {
        Log.d(TAG, "event " + event);
    }

    public static void onPageExpose(Context context, String event) {
        Log.d(TAG, "page " + event);
    }

    public static void trackClick(Context context, String event) {
        Log.d("StatsCore", "click " + event);
    }

    public static void trackExpose(Context context, String event) {
        Log.d("StatsCore", "expose " + event);
    }

    public static void trackState(Context context, String event) {
        Log.d("StatsCore", "state " + event);
    }

    public static void trackState(Context context, String event, StatsBuilder stats) {
        Log.d("StatsCore", "state " + event + " " + stats.fields);
    }
}
