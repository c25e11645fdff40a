// Stand-in for the maker's statistics library: the extra fields of a state event.
package com.base.statistic.stats_own;

import java.util.LinkedHashMap;
import java.util.Map;

public class StatsBuilder {

    public final Map<String, String> fields = new LinkedHashMap<>();

    public static class Builder {
        private final StatsBuilder stats = new StatsBuilder();

        public Builder setState(String state) {
            stats.fields.put("state", state);
            return this;
        }

        public StatsBuilder build() {
            return stats;
        }
    }
}
