/*
 * Service that returns null from onBind, so it cannot be bound, and overrides no other callback.
 */
package com.mobile.clean.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class MainSyncService extends Service {

    public MainSyncService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
