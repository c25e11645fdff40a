/*
 * Broadcast receiver with an empty onReceive, so delivered broadcasts cause nothing.
 */
package com.mobile.clean.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WifiChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
