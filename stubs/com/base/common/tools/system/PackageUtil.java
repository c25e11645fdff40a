// Stand-in for the maker's tools library: installed packages through the PackageManager.
package com.base.common.tools.system;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.valledor.ongoing.common.AppLaunchHelper;

public class PackageUtil {
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    /** Starts the package's launcher activity; false when it has none or the start fails. */
    public static boolean launchApp(Context context, String packageName, boolean newTask) {
        return AppLaunchHelper.launchApp(context, packageName, newTask);
    }

    public static boolean openApp(Context context, String packageName) {
        return launchApp(context, packageName, true);
    }

    /** The package name inside an APK file, or null when it can't be read. */
    public static String getApkPackageName(Context context, String apkPath) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        return info == null ? null : info.packageName;
    }
}
