/*
 * Static Android helpers for notification-listener access and installed apps. One method opens the
 * system screen where the user grants listener access, and another checks the secure setting to
 * see whether this app already holds it. The others ask PackageManager whether a package is
 * installed and for its icon and label.
 */
package com.melsaro.keepalive.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.base.common.tools.system.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class NotificationUtil {

    public static final String logTag = "NotificationUtil";

    /**
     * Settings.Secure key whose value lists the enabled listeners as flattened component names
     * joined by ':'.
     */
    public static final String enabledListenersKey = "enabled_notification_listeners";

    public static void openNotificationListenerSettings(Context context) {

        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            // NEW_TASK lets the screen start from a non-Activity context, such as a service or
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Fallback for when the action is not handled: open the Settings app's
                // notification access screen directly by component.
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity"));
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                context.startActivity(intent);
            } catch (Exception e0) {
                e0.printStackTrace();
                // Both routes failed, so the user is told the phone does not support this.
                ToastManager.makeText(context, "对不起，您的手机暂不支持", Toast.LENGTH_SHORT).show();
            }
            // The first failure is logged after the fallback has run, whether or not the fallback
            // worked.
            e.printStackTrace();
        }
    }

    public static boolean isNotificationListenerEnabled(Context context) {
        String pkgName = context.getPackageName();
        final String flat = Settings.Secure.getString(context.getContentResolver(), enabledListenersKey);
        if (!TextUtils.isEmpty(flat)) {
            // For example, "a.b/.L1:c.d/.L2" splits into two entries, and an entry that cannot be
            // parsed yields a null component and is skipped.
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    // Only the package is compared, so any listener component belonging to this
                    // app counts as enabled.
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断应用是否安装
     */
    public static boolean isPackageInstalled(Context mContext, String packageName) {
        // 获取所有已安装程序的包信息
        final PackageManager pm = mContext.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        List<String> packNames = new ArrayList<String>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packNames.add(packName);
            }
        }
        return packNames.contains(packageName);
    }


    public static Drawable getAppIcon(Context mContext, String packageName) {
        PackageManager pm = mContext.getPackageManager();
        try {
            return pm.getApplicationIcon(pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // This is reached only after NameNotFoundException, so callers must expect null for a
        // missing package.
        return null;
    }

    public static String getAppLabel(Context mContext, String packageName) {
        PackageManager pm = mContext.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
