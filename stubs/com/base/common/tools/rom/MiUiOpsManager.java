// Stand-in for the maker's tools library: MIUI's own app-ops (background pop-up, op 10021).
package com.base.common.tools.rom;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;

import java.lang.reflect.Method;

public class MiUiOpsManager {
    /** MIUI's op code for "show windows while running in the background". */
    public static final int OP_BACKGROUND_START_ACTIVITY = 10021;

    /** Whether MIUI allows the op for this app; false when the ROM does not know the op. */
    public static boolean checkOpsPermission(Context context) {
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int mode = (Integer) check.invoke(ops, OP_BACKGROUND_START_ACTIVITY, Binder.getCallingUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }
}
