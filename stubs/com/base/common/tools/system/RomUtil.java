// Stand-in for the maker's tools library: which vendor ROM the phone runs, from android.os.Build.
package com.base.common.tools.system;

import android.os.Build;

public class RomUtil {
    private static boolean maker(String... names) {
        String m = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        for (String n : names) {
            if (m.contains(n)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMiui() {
        return maker("xiaomi", "redmi");
    }

    public static boolean isEmui() {
        return maker("huawei", "honor");
    }

    public static boolean isFlyme() {
        return maker("meizu");
    }

    /** ROMs that restrict what an app may start from the background (lock screens among it). */
    public static boolean isRestrictedRom() {
        return maker("xiaomi", "redmi", "huawei", "honor", "oppo", "vivo");
    }
}
