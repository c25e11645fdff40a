// Stand-in for the maker's ROM helpers (tools library): EMUI's float-window manager.
package com.base.common.tools.rom.utils;

import android.content.Context;

public class HuaweiUtils {
    public static boolean applyPermission(Context context) {
        return RomPermissionPage.open(context, "com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity");
    }
}
