// Stand-in for blankj utilcode (only the AndroidX 1.30.7 is served): string helpers.
package com.blankj.utilcode.util;

public final class StringUtils {
    public static String getString(int id) {
        return Utils.getApp().getString(id);
    }
}
