// Stand-in for the maker's own statistics: an exposure event, logged and dropped.
package com.base.statistic.stats_own;

public class ExposureStatistic extends AbstractStatistic {
    public static class Builder {
        private final ExposureStatistic statistic = new ExposureStatistic();

        public Builder() {
        }

        public Builder(String action) {
            statistic.fields.append(" action=").append(action);
        }

        public Builder setEventName(String eventName) {
            statistic.fields.append(" event=").append(eventName);
            return this;
        }

        public Builder setModule(String module) {
            statistic.fields.append(" module=").append(module);
            return this;
        }

        public Builder setItemKey(String itemKey) {
            statistic.fields.append(" itemKey=").append(itemKey);
            return this;
        }

        public Builder setTarget(String target) {
            statistic.fields.append(" target=").append(target);
            return this;
        }

        public Builder setPage(String page) {
            statistic.add("page", page);
            return this;
        }

        public Builder setFrom(String from) {
            statistic.add("from", from);
            return this;
        }

        public Builder setContent(String content) {
            statistic.add("content", content);
            return this;
        }

        public Builder setEvent(String event) {
            statistic.add("event", event);
            return this;
        }

        public ExposureStatistic build() {
            return statistic;
        }
    }
}
