// Stand-in for the maker's ROM helpers (tools library): Flyme's app security page.
package com.base.common.tools.rom.utils;

import android.content.Context;
import android.content.Intent;

public class MeizuUtils {
    public static boolean applyPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC").putExtra("packageName", context.getPackageName());
        return RomPermissionPage.open(context, intent);
    }
}
