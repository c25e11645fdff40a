// Stand-in for the maker's core library: the process's main-thread scheduler.
package com.alpha.core.base;

import android.os.Handler;
import android.os.Looper;

public class ProcessInit {
    private static final ProcessInit INSTANCE = new ProcessInit();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ProcessInit getInstance() {
        return INSTANCE;
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
