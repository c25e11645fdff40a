// Stand-in for the maker's statistics library: logs each event and sends nothing.
package com.base.statistic.stats_core;

import android.content.Context;
import android.util.Log;

public class StatsCore {

    public static void onEvent(Context context, String event) {
        Log.d("StatsCore", event);
    }
}
