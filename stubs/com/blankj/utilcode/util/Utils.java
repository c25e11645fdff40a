// Stand-in for blankj utilcode (only the AndroidX 1.30.7 is served): the running Application.
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.app.Application;

public final class Utils {
    public static Application getApp() {
        return ActivityThread.currentApplication();
    }
}
