package com.calronix.lockscreen.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockScreenUtilsTest {

    @Test
    public void lockScreenGateFollowsTheSettingDefaultOn() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(LockScreenUtils.isLockScreenOpen(context));
        context.getSharedPreferences("lock_screen", Context.MODE_PRIVATE).edit().putBoolean("open_lock_screen", false).commit();
        assertFalse(LockScreenUtils.isLockScreenOpen(context));
    }
}
