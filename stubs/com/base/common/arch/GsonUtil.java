// Stand-in for the maker's arch library: one shared Gson.
package com.base.common.arch;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
