// Stand-in for the maker's own statistics: a page view event, logged and dropped.
package com.base.statistic.stats_own;

public class PageStatistic extends AbstractStatistic {
    public static class Builder {
        private final PageStatistic statistic = new PageStatistic();

        public Builder setEvent(String event) {
            statistic.fields.append(" event=").append(event);
            return this;
        }

        public Builder setRef(String ref) {
            statistic.fields.append(" ref=").append(ref);
            return this;
        }

        public PageStatistic build() {
            return statistic;
        }
    }
}
