package com.ralrobex.clean.filemanager.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.ralrobex.filemanager.AppContext;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Remembers when a key was last recorded, to let an action happen at most once a day (or once
 * per interval). Times are kept in the "frequency" preferences.
 */
public class FrequencyUtil {

    private static SharedPreferences prefs() {
        return AppContext.getApplication().getSharedPreferences("frequency", Context.MODE_PRIVATE);
    }

    private static void record(String key) {
        prefs().edit().putLong(key, System.currentTimeMillis()).apply();
    }

    /**
     * Time since the key was first recorded, in the given unit. A key never recorded is recorded
     * now (so "SP_APP_INSTALL" counts from the first read, the app's first start) and gives 0.
     */
    public static long getElapsed(String key, TimeUnit unit) {
        long time = prefs().getLong(key, 0L);
        if (time == 0L) {
            record(key);
            return 0L;
        }
        return unit.convert(Math.max(0L, System.currentTimeMillis() - time), TimeUnit.MILLISECONDS);
    }

    /** Whether the key was recorded today (calendar day). */
    public static boolean isRecorded(String key) {
        long time = prefs().getLong(key, 0L);
        if (time == 0L) {
            return false;
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /** True (and recorded) the first time today; false on later calls the same day. */
    public static boolean checkAndRecord(String key) {
        if (isRecorded(key)) {
            return false;
        }
        record(key);
        return true;
    }

    /** Whether the action of the key may happen now: once a day, as checkAndRecord. */
    public static boolean isAllowed(String key) {
        return checkAndRecord(key);
    }

    /** True (and recorded) when a day or more has passed since the last record, or never recorded. */
    public static boolean isDue(String key) {
        long time = prefs().getLong(key, 0L);
        if (time != 0L && System.currentTimeMillis() - time < DateUtils.DAY_IN_MILLIS) {
            return false;
        }
        record(key);
        return true;
    }
}
