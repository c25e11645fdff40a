// Stand-in for the maker's tools library: MIUI's per-app permission page.
package com.base.common.tools.phone;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.base.common.tools.rom.utils.MiuiUtils;
import com.base.common.tools.rom.utils.RomUtils;

public class MiuiUtil {
    public static boolean isMiui() {
        return RomUtils.isMiui();
    }

    /** Whether MIUI's permission editor for this app can be opened straight away. */
    public static boolean canOpenPermissionPageDirectly(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static void openPermissionPage(Context context) {
        MiuiUtils.applyPermission(context);
    }
}
