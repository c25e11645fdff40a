package com.ralrobex.filemanager.splash;

import android.content.Intent;
import android.os.Looper;

import com.core.utils.SpUtil;
import com.ralrobex.filemanager.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashFirstLaunchTest {

    @Test
    public void firstLaunchOpensThePermissionPageOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("firstRequest", started.getStringExtra("requestType"));
        assertTrue(splash.isFinishing());
        assertFalse(SpUtil.INSTANCE.getBoolean("isFirst", true));
    }
}
