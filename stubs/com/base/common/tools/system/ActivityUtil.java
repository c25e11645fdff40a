// Stand-in for the maker's tools library: activity state checks.
package com.base.common.tools.system;

import android.app.Activity;
import android.content.Context;

public class ActivityUtil {
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isDestroyed(Activity activity) {
        return activity == null || activity.isDestroyed();
    }

    /** A context that is a finishing or destroyed activity can't show anything any more. */
    public static boolean isContextInvalid(Context context) {
        return context == null || (context instanceof Activity && !isAlive((Activity) context));
    }
}
