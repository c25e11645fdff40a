// Stand-in for the maker's keep-alive library: puts a service in the foreground with an ongoing
// notification when it was started by startForegroundService (the "from_foreground_service" extra).
package com.notify.foreground;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class ForegroundUtils {
    public static final String EXTRA_FROM_FOREGROUND = "from_foreground_service";
    public static final String CHANNEL_ID = "foreground";
    public static final int NOTIFICATION_ID = 0x1010;

    public static void startForegroundIfNeeded(Service service, Intent intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || intent == null
                || !"true".equals(intent.getStringExtra(EXTRA_FROM_FOREGROUND))) {
            return;
        }
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        CharSequence label = service.getApplicationInfo().loadLabel(service.getPackageManager());
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, label, NotificationManager.IMPORTANCE_MIN));
        Notification notification = new Notification.Builder(service, CHANNEL_ID)
                .setSmallIcon(service.getApplicationInfo().icon)
                .setContentTitle(label)
                .setOngoing(true)
                .build();
        service.startForeground(NOTIFICATION_ID, notification);
    }
}
