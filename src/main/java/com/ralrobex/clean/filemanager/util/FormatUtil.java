package com.ralrobex.clean.filemanager.util;

import com.ralrobex.filemanager.bean.FileSize;
import com.ralrobex.filemanager.bean.Unit;

import java.util.Locale;

public class FormatUtil {

    /**
     * Picks the largest unit that keeps the number at 1 or more (1024 steps), with one decimal
     * below 100 and none from 100 up: 0 -> "0B", 1536 -> "1.5KB", 300 MiB -> "300MB".
     */
    public static FileSize formatFileSize(long bytes) {
        Unit unit = Unit.B;
        for (Unit u : Unit.values()) {
            if (bytes >= u.mBytes) {
                unit = u;
            }
        }
        if (unit == Unit.B) {
            return new FileSize(String.valueOf(Math.max(bytes, 0)), unit);
        }
        double value = bytes * 1.0 / unit.mBytes;
        String text = value >= 100 ? String.format(Locale.US, "%.0f", value) : String.format(Locale.US, "%.1f", value);
        return new FileSize(text, unit);
    }
}
