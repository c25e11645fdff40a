// Stand-in for the maker's MIUI permission checks (tools library), through AppOpsManager.
package com.base.common.tools.rom;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

public class MiUiOpsManager {

    /** MIUI's "show on lock screen" app op. */
    public static final int OP_SHOW_WHEN_LOCKED = 10020;

    /** Whether the app may change system settings. */
    public static boolean hasSystemSettingPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
    }

    /** Whether MIUI lets the app show on the lock screen; other ROMs have no such op and allow it. */
    public static boolean canShowOnLockScreen(Context context) {
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int mode = (Integer) check.invoke(ops, OP_SHOW_WHEN_LOCKED, Binder.getCallingUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return true;
        }
    }
}
