/*
 * Holds the application context that QKStats's static block reads.
 */
package com.melsaro.keepalive.common;

import android.content.Context;

public class QKStatsInitializier {

    public static Context appContext;
}
