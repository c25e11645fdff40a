package com.base.common.tools.system;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.valledor.ongoing.common.AppLaunchHelper;

/**
 * Stand-in for the maker's package helpers (tools library), on the platform's PackageManager.
 */
public class PackageUtil {

    /** Starts the package's launcher activity; false when it has none or the start fails. */
    public static boolean launchApp(Context context, String pkgName, boolean newTask) {
        return AppLaunchHelper.launchApp(context, pkgName, newTask);
    }

    public static boolean openApp(Context context, String pkgName) {
        return launchApp(context, pkgName, true);
    }

    public static boolean isAppInstalled(Context context, String pkgName) {
        try {
            context.getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isInstalled(Context context, String pkgName) {
        return isAppInstalled(context, pkgName);
    }

    /** The package name inside an APK file, or null when it can't be read. */
    public static String getApkPackageName(Context context, String apkPath) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        return info == null ? null : info.packageName;
    }
}
