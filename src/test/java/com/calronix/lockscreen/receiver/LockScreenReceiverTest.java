package com.calronix.lockscreen.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.calronix.lockscreen.service.LockScreenService;
import com.calronix.lockscreen.ui.NewLockScreenActivity;
import com.calronix.lockscreen.util.LockScreenUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LockScreenReceiverTest {
    private Application app;

    /** The app's start starts the lock-screen service; the host creates it, and it registers the receiver. */
    @Before
    public void startTheService() {
        app = RuntimeEnvironment.getApplication();
        boolean started = false;
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            started |= LockScreenService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue(started);
        Robolectric.buildService(LockScreenService.class).create();
    }

    @Test
    public void screenOffShowsTheLockScreenThroughAFullScreenNotification() {
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();

        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(NewLockScreenActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(Intent.ACTION_SCREEN_OFF, shown.getStringExtra("action"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification("AA_TAG1", 165432);
        assertEquals("Lock_Screen", notification.getChannelId());
        assertNotNull(notification.fullScreenIntent);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(manager).getNotification("AA_TAG1", 165432));
    }

    @Test
    public void withTheSettingOffNothingShows() {
        LockScreenUtils.setLockScreenOpen(app, false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
