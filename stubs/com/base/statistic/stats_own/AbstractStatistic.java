// Stand-in for the maker's own statistics: an event is logged and dropped.
package com.base.statistic.stats_own;

import android.util.Log;

public abstract class AbstractStatistic {
    public enum PageType {
        lockScreen
    }

    protected final StringBuilder fields = new StringBuilder();

    public void send() {
        Log.d("Statistic", getClass().getSimpleName() + fields);
    }
}
