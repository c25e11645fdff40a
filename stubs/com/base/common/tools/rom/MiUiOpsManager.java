// Stand-in for the maker's tools library: MIUI's own app-ops (background pop-up, op 10021; lock screen,
// op 10020) and the "modify system settings" grant.
package com.base.common.tools.rom;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

public class MiUiOpsManager {
    /** MIUI's op code for "show windows while running in the background". */
    public static final int OP_BACKGROUND_START_ACTIVITY = 10021;

    /** MIUI's op code for "show on lock screen". */
    public static final int OP_SHOW_WHEN_LOCKED = 10020;

    /** Whether MIUI allows the op for this app; false when the ROM does not know the op. */
    public static boolean checkOpsPermission(Context context) {
        return checkOp(context, OP_BACKGROUND_START_ACTIVITY);
    }

    /** Whether MIUI lets the app show on the lock screen; false when the ROM does not know the op. */
    public static boolean canShowOnLockScreen(Context context) {
        return checkOp(context, OP_SHOW_WHEN_LOCKED);
    }

    /** Whether the app may change system settings. */
    public static boolean hasSystemSettingPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
    }

    private static boolean checkOp(Context context, int op) {
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int mode = (Integer) check.invoke(ops, op, Binder.getCallingUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }
}
