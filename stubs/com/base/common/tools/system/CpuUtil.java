// Stand-in for the maker's tools library: the CPU load, from the kernel's /proc files.
package com.base.common.tools.system;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;

public class CpuUtil {
    /** Load at or above which the CPU counts as high, in percent. */
    public static final double HIGH_RATE = 80;

    /** The busy share of CPU time since boot (/proc/stat), in percent; null when it can't be read. */
    public static Double getCpuRate(Context context) {
        String line = readFirstLine("/proc/stat");
        if (line == null || !line.startsWith("cpu")) {
            return null;
        }
        String[] parts = line.trim().split("\\s+");
        long total = 0;
        for (int i = 1; i < parts.length; i++) {
            total += Long.parseLong(parts[i]);
        }
        long idle = Long.parseLong(parts[4]) + (parts.length > 5 ? Long.parseLong(parts[5]) : 0);
        return total == 0 ? null : (total - idle) * 100.0 / total;
    }

    /** The one-minute load average per processor (/proc/loadavg), in percent; null when it can't be read. */
    public static Double readCpuRate() {
        String line = readFirstLine("/proc/loadavg");
        if (line == null) {
            return null;
        }
        double load = Double.parseDouble(line.trim().split("\\s+")[0]);
        return Math.min(100.0, load * 100.0 / Runtime.getRuntime().availableProcessors());
    }

    public static boolean isCpuHigh(Context context) {
        Double rate = getCpuRate(context);
        if (rate == null) {
            rate = readCpuRate();
        }
        return rate != null && rate >= HIGH_RATE;
    }

    private static String readFirstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return reader.readLine();
        } catch (Exception e) {
            return null;
        }
    }
}
