package com.valledor.ongoing.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;

import com.valledor.ongoing.notify.OngoingStarter;

/**
 * Foreground service that holds the ongoing tools notification.
 */
public class OngoingService extends Service {

    public static final String EXTRA_PROCESS_ID = "process_id";

    public static final Starter starter = new Starter();

    public static class Starter {
        public void start(Context context, String processId) {
            Intent intent = new Intent(context, OngoingService.class);
            intent.putExtra(EXTRA_PROCESS_ID, processId);
            try {
                ContextCompat.startForegroundService(context, intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        OngoingStarter.INSTANCE.startOngoing(this);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
