/*
 * Registers a broadcast receiver for one custom action and keeps that receiver instance in a
 * field, so register and unregister calls on the same object pair up. onReceive reads the intent's
 * action and stops at once when it is null or empty; nothing else happens there.
 */
package com.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

public class ManualWallpaperCreateEngineReceiver extends BroadcastReceiver {

    /**
     * Non-null exactly while a registration made by register is active; unregister sets it back to
     * null so register can run again.
     */
    public ManualWallpaperCreateEngineReceiver engineReceiver;

    /**
     * 注册壁纸引擎创建广播
     */
    public void register(Context context) {
        if (context != null) {
            // Registers at most once until unregister; later calls return without registering again.
            if (engineReceiver == null) {
                engineReceiver = new ManualWallpaperCreateEngineReceiver();
            } else {
                return;
            }
            IntentFilter intentFilter = new IntentFilter("com.android.ACTION.WALLPAPER_ENGINE_CREATE");
            context.registerReceiver(engineReceiver, intentFilter);
        }
    }

    /**
     * 注销壁纸引擎创建广播
     */
    public void unregister(Context context) {
        if (context != null && engineReceiver != null) {
            context.unregisterReceiver(engineReceiver);
            engineReceiver = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) return;

    }
}
