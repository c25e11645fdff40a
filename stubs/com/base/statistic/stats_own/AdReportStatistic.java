// Stand-in for the maker's own statistics: the ad event as reported to the ad server (see AdStatistic).
package com.base.statistic.stats_own;

public class AdReportStatistic extends AdStatistic {
    public static class Builder extends AdStatistic.Builder {
        public Builder(String event) {
            super(new AdReportStatistic(), event);
        }
    }
}
