// Stand-in for the maker's download library (its okdownload layer): bytes fetched and the average speed.
package com.download.okdownload;

import android.os.SystemClock;

public class SpeedCalculator {
    private final long start = SystemClock.uptimeMillis();
    private long bytes;

    public void downloading(long increase) {
        bytes += increase;
    }

    public long getBytes() {
        return bytes;
    }

    /** Bytes per second since the start. */
    public long averageSpeed() {
        return bytes * 1000 / Math.max(1, SystemClock.uptimeMillis() - start);
    }
}
