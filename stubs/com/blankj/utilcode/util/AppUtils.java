// Stand-in for blankj utilcode's AppUtils (the served build is AndroidX only): the called members,
// on the platform's PackageManager.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

import com.ralrobex.filemanager.AppContext;

public class AppUtils {

    public static String getAppPackageName() {
        return AppContext.getApplication().getPackageName();
    }

    /** The version code of the installed package, or -1 when it isn't installed. */
    public static int getAppVersionCode(String packageName) {
        try {
            return AppContext.getApplication().getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
