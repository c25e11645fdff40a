// Stand-in for the maker's tools library: MIUI detection and its app permission page.
package com.base.common.tools.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.base.common.tools.system.RomUtil;

public class MiuiUtil {
    private static final String MIUI_PERMISSIONS = "miui.intent.action.APP_PERM_EDITOR";

    public static boolean isMiui() {
        return RomUtil.isMiui();
    }

    /** True where MIUI's per-app permission editor can be opened by its action. */
    public static boolean canOpenPermissionPageDirectly(Context context) {
        return isMiui() && new Intent(MIUI_PERMISSIONS).resolveActivity(context.getPackageManager()) != null;
    }

    /** MIUI's permission editor for this app, else the system's app details page. */
    public static void openPermissionPage(Context context) {
        Intent intent;
        if (canOpenPermissionPageDirectly(context)) {
            intent = new Intent(MIUI_PERMISSIONS).putExtra("extra_pkgname", context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
