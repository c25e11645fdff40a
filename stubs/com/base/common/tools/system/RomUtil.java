// Stand-in for the maker's tools library: which phone maker's system this is, from android.os.Build.
package com.base.common.tools.system;

import android.os.Build;

public class RomUtil {
    private static boolean maker(String... names) {
        String m = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        for (String name : names) {
            if (m.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMiui() {
        return maker("xiaomi", "redmi");
    }

    public static boolean isOppo() {
        return maker("oppo", "realme");
    }

    public static boolean isVivo() {
        return maker("vivo");
    }
}
