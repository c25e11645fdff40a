// Stand-in for blankj utilcode (only the AndroidX 1.30.7 is served): resource helpers.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class ResourceUtils {
    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(Utils.getApp(), id);
    }
}
