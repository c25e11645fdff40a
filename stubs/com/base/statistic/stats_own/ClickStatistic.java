// Stand-in for the maker's statistics library: a click event (see AbstractStatistic).
package com.base.statistic.stats_own;

public class ClickStatistic {
    public static class Builder extends AbstractStatistic.Builder<Builder> {
        public Builder() {
            super("click");
        }
    }
}
