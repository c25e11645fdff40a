// Stand-in for the maker's own statistics: an ad event ("adinview", ...), logged and dropped.
package com.base.statistic.stats_own;

public class AdStatistic extends AbstractStatistic {
    public static class Builder {
        private final AdStatistic statistic = new AdStatistic();

        public Builder(String event) {
            statistic.fields.append(" event=").append(event);
        }

        private Builder put(String key, String value) {
            statistic.fields.append(' ').append(key).append('=').append(value);
            return this;
        }

        public Builder positionType(String v) { return put("position_type", v); }
        public Builder source(String v) { return put("source", v); }
        public Builder title(String v) { return put("title", v); }
        public Builder requestId(String v) { return put("request_id", v); }
        public Builder adUnitId(String v) { return put("ad_unit_id", v); }

        public AdStatistic build() {
            return statistic;
        }
    }
}
