// Stand-in for the maker's tools library: device facts from android.os.Build.
package com.base.common.tools.system;

import android.os.Build;

public class AppUtil {
    public static String getPhoneModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }
}
