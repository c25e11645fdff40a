package com.core.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpUtilTest {

    @Test
    public void storesValuesAndFallsBackToDefaults() {
        SpUtil sp = SpUtil.INSTANCE;
        assertEquals("", sp.getString("missing", null));
        assertEquals(5, sp.getInt("missing_int", 5));
        assertEquals(0, sp.getInt("missing_int", null));
        sp.putString("name", "value");
        sp.putLong("size", 1L << 40);
        sp.putBoolean("first", true);
        assertEquals("value", sp.getString("name", ""));
        assertEquals(1L << 40, sp.getLong("size", 0L));
        assertTrue(sp.getBoolean("first"));
    }
}
