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

    /** The fields the click and exposure builders share; each setter adds one field. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<S extends AbstractStatistic, B extends Builder<S, B>> {
        protected final S statistic;

        protected Builder(S statistic) {
            this.statistic = statistic;
        }

        private B add(String key, String value) {
            statistic.add(key, value);
            return (B) this;
        }

        public B setEventName(String eventName) { return add("event", eventName); }
        public B setEvent(String event) { return add("event", event); }
        public B setModule(String module) { return add("module", module); }
        public B setItemKey(String itemKey) { return add("itemKey", itemKey); }
        public B setTarget(String target) { return add("target", target); }
        public B setPage(String page) { return add("page", page); }
        public B setFrom(String from) { return add("from", from); }
        public B setContent(String content) { return add("content", content); }

        public S build() {
            return statistic;
        }
    }
}
