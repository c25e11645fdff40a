/*
 * Keeps NotificationReceiverService running and tracks a total clean count.
 * reviveServiceIfNotRunning scans the running services for that component in the current process.
 * If it is absent, it calls restartService to toggle the component's enabled state. getCleanCount
 * and addCleanCount share the "NOTIFICATION_CLEAN_COUNT" int in the private "notification"
 * preferences, which reads as 0 until first written.
 */
package com.david.notification.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Process;

import com.david.notification.service.NotificationReceiverService;

import java.util.List;

public class NotificationCleanUtil {
  public static final String TAG = "NotificationCleanUtil";

  public static void reviveServiceIfNotRunning(Context context) {
    ComponentName thisComponent = new ComponentName(context, NotificationReceiverService.class);
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    boolean isRunning = false;
    List<ActivityManager.RunningServiceInfo> services =
        manager.getRunningServices(Integer.MAX_VALUE);
    // A null list returns early, so the service is not restarted in that case.
    if (services == null) {
      return;
    }

    for (ActivityManager.RunningServiceInfo serviceInfo : services) {
      // The pid must match too, so an instance running in another process does not count as
      // running.
      if (serviceInfo.service.equals(thisComponent) && serviceInfo.pid == Process.myPid()) {
        isRunning = true;
      }
    }

    if (isRunning) {
      return;
    }

    restartService(context);
  }

  public static int getCleanCount(Context context) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
    int cleanCount = sharedPreferences.getInt("NOTIFICATION_CLEAN_COUNT", 0);
    return cleanCount;
  }

  // Disables and re-enables the service component so the system binds it again.
  public static void restartService(Context context) {
    PackageManager packageManager = context.getPackageManager();

    packageManager.setComponentEnabledSetting(
        new ComponentName(context, NotificationReceiverService.class),
        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP);

    packageManager.setComponentEnabledSetting(
        new ComponentName(context, NotificationReceiverService.class),
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        PackageManager.DONT_KILL_APP);
  }

  /**
   * Reads, adds and writes back with apply(), so the write is asynchronous. For example, a stored
   * 3 plus a cleanCount of 2 becomes 5, and a negative cleanCount lowers the total.
   */
  public static void addCleanCount(Context context, int cleanCount) {
    SharedPreferences sharedPreferences = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
    int preCleanCount = sharedPreferences.getInt("NOTIFICATION_CLEAN_COUNT", 0);
    sharedPreferences.edit().putInt("NOTIFICATION_CLEAN_COUNT", preCleanCount + cleanCount).apply();
  }
}
