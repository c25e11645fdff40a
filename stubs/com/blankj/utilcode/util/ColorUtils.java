// Stand-in for blankj utilcode (only the AndroidX 1.30.7 is served): colour helpers.
package com.blankj.utilcode.util;

import android.support.v4.content.ContextCompat;

public final class ColorUtils {
    public static int getColor(int id) {
        return ContextCompat.getColor(Utils.getApp(), id);
    }
}
