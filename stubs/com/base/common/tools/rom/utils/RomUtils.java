// Stand-in for the maker's ROM detection (tools library): tells the phone maker's ROM from Build.
package com.base.common.tools.rom.utils;

import android.os.Build;

import com.valledor.ongoing.common.AppLaunchHelper;

public class RomUtils {

    public static boolean isHuawei() {
        return AppLaunchHelper.isHuawei();
    }

    public static boolean isOppo() {
        return AppLaunchHelper.isOppo();
    }

    public static boolean isMiui() {
        return manufacturerIs("XIAOMI");
    }

    public static boolean isVivo() {
        return manufacturerIs("VIVO");
    }

    public static boolean isMeizu() {
        return manufacturerIs("MEIZU");
    }

    public static boolean is360() {
        return manufacturerIs("QIKU") || manufacturerIs("360");
    }

    public static boolean isGionee() {
        return manufacturerIs("GIONEE");
    }

    private static boolean manufacturerIs(String name) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toUpperCase().contains(name);
    }
}
