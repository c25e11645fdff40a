// Stand-in for the maker's statistics library: the ad event as reported to the ad server (see AdStatistic).
package com.base.statistic.stats_own;

public class AdReportStatistic {
    public static class Builder extends AdStatistic.Builder {
        public Builder(String event) {
            super("ad_report", event);
        }
    }
}
