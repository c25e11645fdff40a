// Stand-in for the maker's tools library: screen facts from the display metrics.
package com.base.common.tools.system;

import android.content.Context;

public class AndroidUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
