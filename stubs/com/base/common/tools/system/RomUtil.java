// Stand-in for the maker's tools library: the phone's ROM, from android.os.Build.
package com.base.common.tools.system;

import android.os.Build;

public class RomUtil {

    private static boolean is(String... names) {
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        for (String name : names) {
            if (maker.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMiui() {
        return is("xiaomi", "redmi");
    }

    public static boolean isXiaomi() {
        return is("xiaomi");
    }

    public static boolean isHuawei() {
        return is("huawei", "honor");
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isEmui() {
        return is("huawei", "honor");
    }

    public static boolean isFlyme() {
        return is("meizu");
    }

    /** ROMs that restrict what an app may start from the background (lock screens among it). */
    public static boolean isRestrictedRom() {
        return is("xiaomi", "redmi", "huawei", "honor", "oppo", "vivo");
    }
}
