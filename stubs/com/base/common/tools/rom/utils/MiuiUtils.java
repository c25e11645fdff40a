// Stand-in for the maker's ROM helpers (tools library): MIUI's app permission editor.
package com.base.common.tools.rom.utils;

import android.content.Context;
import android.content.Intent;

public class MiuiUtils {
    public static boolean applyPermission(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR").putExtra("extra_pkgname", context.getPackageName());
        return RomPermissionPage.open(context, intent);
    }
}
