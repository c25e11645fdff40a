// Stand-in for the maker's statistics library: an exposure event (see AbstractStatistic).
package com.base.statistic.stats_own;

public class ExposureStatistic {
    public static class Builder extends AbstractStatistic.Builder<Builder> {
        public Builder() {
            super("exposure");
        }
    }
}
