// Stand-in for the maker's own statistics: a click event, logged and dropped.
package com.base.statistic.stats_own;

public class ClickStatistic extends AbstractStatistic {
    public static class Builder extends AbstractStatistic.Builder<ClickStatistic, Builder> {
        public Builder() {
            super(new ClickStatistic());
        }

        public Builder setOperator(String operator) {
            statistic.add("operator", operator);
            return this;
        }

        public Builder setRef(String ref) {
            statistic.add("ref", ref);
            return this;
        }

        public Builder setLabel(String label) {
            statistic.add("label", label);
            return this;
        }

        public Builder setPageId(String pageId) {
            statistic.add("page_id", pageId);
            return this;
        }
    }
}
