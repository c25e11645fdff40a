// Stand-in for the maker's tools library: the memory figures, from the ActivityManager.
package com.base.common.tools.system;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryUtil {
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info;
    }

    /** The used share of memory, in percent; null when it is not known. */
    public static Double getUsedMemoryPercent(Context context) {
        ActivityManager.MemoryInfo info = getMemoryInfo(context);
        if (info == null || info.totalMem <= 0) {
            return null;
        }
        return (info.totalMem - info.availMem) * 100.0 / info.totalMem;
    }
}
