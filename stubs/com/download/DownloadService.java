// Stand-in for the maker's download library: downloads an APK over plain HTTP on a background thread
// (listener called on the main thread), and installs it with the package installer.
package com.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.download.bean.DownloadData;
import com.download.okdownload.DownloadTask;
import com.download.okdownload.SpeedCalculator;
import com.download.okdownload.core.cause.EndCause;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService {
    public static final String APK_TYPE = "application/vnd.android.package-archive";

    private static File file(DownloadData data) {
        return new File(data.getFilePath(), data.getFileName());
    }

    public static boolean isDownloaded(DownloadData data, Context context) {
        return file(data).length() > 0;
    }

    public static void install(DownloadData data, Context context) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".download.fileprovider", file(data));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, APK_TYPE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static void downloadApk(final DownloadData data, Context context, final NotificationSampleListener listener) {
        final DownloadTask task = new DownloadTask(data.getUrl(), file(data));
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onTaskStart(task);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final SpeedCalculator speed = new SpeedCalculator();
                EndCause cause = EndCause.COMPLETED;
                Exception error = null;
                File part = new File(task.file.getPath() + ".part");
                try {
                    task.file.getParentFile().mkdirs();
                    HttpURLConnection connection = (HttpURLConnection) new URL(task.url).openConnection();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            speed.downloading(n);
                        }
                    }
                    if (!part.renameTo(task.file)) {
                        throw new java.io.IOException("cannot write " + task.file);
                    }
                } catch (Exception e) {
                    cause = EndCause.ERROR;
                    error = e;
                    part.delete();
                }
                final EndCause endCause = cause;
                final Exception realCause = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTaskEnd(task, endCause, realCause, speed);
                    }
                });
            }
        }).start();
    }
}
