package com.calronix.lockscreen.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.base.clog.Logger;
import com.calronix.lockscreen.aidl.MelsaRoScreenStateAidlInterface;
import com.calronix.lockscreen.receiver.TwoLockScreenReceiver;

/**
 * Keeps the lock-screen receiver registered: SCREEN_ON, SCREEN_OFF and USER_PRESENT reach only a receiver
 * registered in code. The lock screen binds it (on oppo) to report its screen state.
 */
public class LockScreenService extends Service {
    public static final String TAG = "LockScreenService";
    public static final String EXTRA_ACTION = "action";

    private TwoLockScreenReceiver receiver;

    private final MelsaRoScreenStateAidlInterface.Stub binder = new MelsaRoScreenStateAidlInterface.Stub() {
        @Override
        public void screenOn() {
            Logger.debug(TAG, "screenOn");
        }

        @Override
        public void screenOff() {
            Logger.debug(TAG, "screenOff");
        }
    };

    public static void startWithAction(Context context, String action) {
        Intent intent = new Intent(context, LockScreenService.class);
        intent.putExtra(EXTRA_ACTION, action);
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new TwoLockScreenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug(TAG, "onStartCommand: action=" + (intent == null ? null : intent.getStringExtra(EXTRA_ACTION)));
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
