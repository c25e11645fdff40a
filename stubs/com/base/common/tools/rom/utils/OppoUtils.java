// Stand-in for the maker's ROM helpers (tools library): ColorOS float-window list.
package com.base.common.tools.rom.utils;

import android.content.Context;

public class OppoUtils {
    public static boolean applyPermission(Context context) {
        return RomPermissionPage.open(context, "com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
    }
}
