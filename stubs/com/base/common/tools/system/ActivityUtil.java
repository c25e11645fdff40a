// Stand-in for the maker's tools library: activity state checks.
package com.base.common.tools.system;

import android.app.Activity;

public class ActivityUtil {
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
