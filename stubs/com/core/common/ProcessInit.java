// Stand-in for the maker's common library: the process's start (the application it runs in).
package com.core.common;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.system.wallpaper.SystemWallpaper;
import com.system.wallpaper.SystemWallpaperManager;

public class ProcessInit {

    public static Application application;

    /** Delay after which the live wallpaper chosen in the picker is checked. */
    public static final long WALLPAPER_CHECK_DELAY = 3000;

    /**
     * Once the picker has had time to start the live wallpaper, points it at the chosen image.
     */
    public static void scheduleWallpaperCheck() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SystemWallpaper.isActive(application)) {
                    SystemWallpaperManager.getInstance().applyWallpaper(application);
                }
            }
        }, WALLPAPER_CHECK_DELAY);
    }
}
