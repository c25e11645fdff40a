// Stand-in for the maker's own statistics: an exposure event, logged and dropped.
package com.base.statistic.stats_own;

public class ExposureStatistic extends AbstractStatistic {
    public static class Builder extends AbstractStatistic.Builder<ExposureStatistic, Builder> {
        public Builder() {
            super(new ExposureStatistic());
        }

        public Builder(String action) {
            this();
            statistic.add("action", action);
        }
    }
}
