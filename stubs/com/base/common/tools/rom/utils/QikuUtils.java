// Stand-in for the maker's ROM helpers (tools library): 360 OS overlay settings.
package com.base.common.tools.rom.utils;

import android.content.Context;

public class QikuUtils {
    public static boolean applyPermission(Context context) {
        return RomPermissionPage.open(context, "com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
    }
}
