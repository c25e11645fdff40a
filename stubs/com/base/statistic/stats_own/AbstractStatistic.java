// Stand-in for the maker's statistics library: an event with its parameters; send() logs it and drops it.
package com.base.statistic.stats_own;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class AbstractStatistic {
    public enum PageId { feeds_top_icon }

    public enum Ref { feedsList }

    public final String kind;
    public final Map<String, String> params;

    protected AbstractStatistic(String kind, Map<String, String> params) {
        this.kind = kind;
        this.params = params;
    }

    public void send() {
        Log.d("Statistic", kind + " " + params);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<B>> {
        final String kind;
        final Map<String, String> params = new LinkedHashMap<>();

        protected Builder(String kind) {
            this.kind = kind;
        }

        protected B put(String key, String value) {
            params.put(key, value);
            return (B) this;
        }

        public B setEvent(String event) {
            return put("event", event);
        }

        public B setEventName(String event) {
            return put("event", event);
        }

        public B setLabel(String label) {
            return put("label", label);
        }

        public B setPageId(String pageId) {
            return put("page_id", pageId);
        }

        public AbstractStatistic build() {
            return new AbstractStatistic(kind, params);
        }
    }
}
