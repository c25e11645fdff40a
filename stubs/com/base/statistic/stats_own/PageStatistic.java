// Stand-in for the maker's statistics library: the event is logged and dropped.
package com.base.statistic.stats_own;

import android.util.Log;

public class PageStatistic {
    private final String event;
    private final String ref;

    private PageStatistic(Builder builder) {
        event = builder.event;
        ref = builder.ref;
    }

    public void send() {
        Log.d("PageStatistic", event + " ref=" + ref);
    }

    public static class Builder {
        private String event;
        private String ref;

        public Builder setEvent(String event) {
            this.event = event;
            return this;
        }

        public Builder setRef(String ref) {
            this.ref = ref;
            return this;
        }

        public PageStatistic build() {
            return new PageStatistic(this);
        }
    }
}
