// Stand-in for the maker's own statistics: an event is logged and dropped.
package com.base.statistic.stats_own;

import android.util.Log;

public abstract class AbstractStatistic {
    public enum PageType {
        lockScreen
    }

    public enum PageId { feeds_top_icon }

    public enum Ref { feedsList }
    public enum Operator {
        open, ok, cancel
    }

    public enum State {
        success, failure
    }

    protected final StringBuilder fields = new StringBuilder();

    protected void add(String key, String value) {
        fields.append(' ').append(key).append('=').append(value);
    }

    public void send() {
        Log.d("Statistic", getClass().getSimpleName() + fields);
    }
}
