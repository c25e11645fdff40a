// Stand-in for the maker's foreground-notification library: moves a started service to the foreground
// with a plain notification, as a service started by startForegroundService must.
package com.notify.foreground;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public class ForegroundUtils {

    public static final String CHANNEL_ID = "foreground_service_channel";

    private static final int NOTIFICATION_ID = 0x464755;

    public static void startForegroundIfNeeded(Service service, Intent intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) service.getSystemService(Service.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_MIN));
        Notification notification = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(service.getApplicationInfo().icon)
                .setContentTitle(service.getApplicationInfo().loadLabel(service.getPackageManager()))
                .setOngoing(true)
                .build();
        try {
            service.startForeground(NOTIFICATION_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
