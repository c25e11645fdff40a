// Stand-in for the maker's download library: shows a download in a notification and remembers the
// URLs whose download completed.
package com.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.download.bean.DownloadData;
import com.download.okdownload.DownloadTask;
import com.download.okdownload.SpeedCalculator;
import com.download.okdownload.core.cause.EndCause;

public class NotificationSampleListener {
    private static final String CHANNEL_ID = "download";
    private static final String PREFS = "download_tasks";

    public final Context context;
    public final DownloadData data;
    private int icon = android.R.drawable.stat_sys_download;

    public NotificationSampleListener(Context context, DownloadData data) {
        this.context = context.getApplicationContext();
        this.data = data;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public static boolean isTaskCompleted(String url, Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(url, false);
    }

    public void onTaskStart(@NonNull DownloadTask task) {
        notify(task, "正在下载", true);
    }

    public void onTaskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause,
                          @NonNull SpeedCalculator model) {
        if (cause == EndCause.COMPLETED) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(task.getUrl(), true).apply();
        }
        notify(task, cause == EndCause.COMPLETED ? "下载完成" : "下载失败", false);
    }

    private void notify(DownloadTask task, String text, boolean ongoing) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(data.appName != null ? data.appName : data.title)
                .setContentText(text)
                .setOngoing(ongoing);
        if (ongoing) {
            builder.setProgress(0, 0, true);
        }
        manager.notify(task.getUrl().hashCode(), builder.build());
    }
}
