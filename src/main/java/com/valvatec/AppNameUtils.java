package com.valvatec;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AppNameUtils {

    /** This app's label as the launcher shows it. */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }
}
