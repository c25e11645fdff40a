// Stand-in for the maker's ROM permission checks (tools library), on the platform's Settings.
package com.base.common.tools.rom;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class PermissionUtil {

    /** Whether the app may show windows over other apps (granted by install below M). */
    public static boolean checkFloatWindowPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
