// Stand-in for the maker's own statistics: an ad event ("adinview", "adclick", ...) with the ad's
// parameters, logged and dropped.
package com.base.statistic.stats_own;

public class AdStatistic extends AbstractStatistic {
    public static class Builder {
        private final AdStatistic statistic;

        public Builder(String event) {
            this(new AdStatistic(), event);
        }

        Builder(AdStatistic statistic, String event) {
            this.statistic = statistic;
            statistic.add("event", event);
        }

        private Builder put(String key, String value) {
            statistic.add(key, value);
            return this;
        }

        public Builder adId(String v) { return put("ad_id", v); }
        public Builder positionType(String v) { return put("position_type", v); }
        public Builder positionId(String v) { return put("position_id", v); }
        public Builder adSource(String v) { return put("ad_source", v); }
        public Builder adStyle(String v) { return put("ad_style", v); }
        public Builder adType(String v) { return put("ad_type", v); }
        public Builder adt(String v) { return put("adt", v); }
        public Builder exposeArray(String v) { return put("expose_array", v); }
        public Builder clickArray(String v) { return put("click_array", v); }
        public Builder title(String v) { return put("title", v); }
        public Builder pkg(String v) { return put("pkg", v); }
        public Builder download(String v) { return put("download", v); }
        public Builder setPosition(String v) { return put("position", v); }
        public Builder setSource(String v) { return adSource(v); }
        public Builder setTitle(String v) { return title(v); }
        public Builder setAdId(String v) { return adId(v); }
        public Builder setPlacementId(String v) { return put("placement_id", v); }
        public Builder source(String v) { return put("source", v); }
        public Builder requestId(String v) { return put("request_id", v); }
        public Builder adUnitId(String v) { return put("ad_unit_id", v); }

        public AdStatistic build() {
            return statistic;
        }
    }
}
