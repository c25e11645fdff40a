package com.ralrobex.clean.filemanager.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FrequencyUtilTest {

    private void recordAgo(String key, long hours) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("frequency", Context.MODE_PRIVATE);
        prefs.edit().putLong(key, System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours)).commit();
    }

    @Test
    public void oncePerDayElapsedTimeAndDue() {
        assertFalse(FrequencyUtil.isRecorded("k"));
        assertTrue(FrequencyUtil.checkAndRecord("k"));
        assertTrue(FrequencyUtil.isRecorded("k"));
        assertFalse(FrequencyUtil.checkAndRecord("k"));
        assertFalse(FrequencyUtil.isAllowed("k"));

        // A key never recorded starts counting at its first read.
        assertEquals(0L, FrequencyUtil.getElapsed("SP_APP_INSTALL", TimeUnit.DAYS));
        assertEquals(0L, FrequencyUtil.getElapsed("SP_APP_INSTALL", TimeUnit.DAYS));
        recordAgo("SP_APP_INSTALL", 72);
        assertEquals(3L, FrequencyUtil.getElapsed("SP_APP_INSTALL", TimeUnit.DAYS));

        recordAgo("old", 49);
        assertFalse(FrequencyUtil.isRecorded("old"));
        assertTrue(FrequencyUtil.checkAndRecord("old"));

        assertTrue(FrequencyUtil.isDue("d"));
        assertFalse(FrequencyUtil.isDue("d"));
        recordAgo("d", 23);
        assertFalse(FrequencyUtil.isDue("d"));
        recordAgo("d", 25);
        assertTrue(FrequencyUtil.isDue("d"));
    }
}
