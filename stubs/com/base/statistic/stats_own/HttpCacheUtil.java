// Stand-in for the maker's statistics library: the keys (request ids) already reported in this process.
package com.base.statistic.stats_own;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpCacheUtil {
    private static final Set<String> KEYS = Collections.synchronizedSet(new HashSet<String>());

    public static boolean isCached(String key) {
        return KEYS.contains(key);
    }

    public static void cache(String key) {
        KEYS.add(key);
    }

    public static void removeCache(String key) {
        KEYS.remove(key);
    }
}
