package com.ralrobex.filemanager.splash;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.core.utils.SpUtil;
import com.ralrobex.clean.filemanager.util.FrequencyUtil;
import com.ralrobex.filemanager.host.HomeActivity;
import com.ralrobex.filemanager.service.GarbageService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashLaterLaunchTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SpUtil.INSTANCE.putBoolean("isFirst", false);
    }

    private Intent launch(Uri data) {
        Intent launch = new Intent(app, SplashActivity.class).setData(data);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent started;
        while ((started = shadowOf(splash).getNextStartedActivity()) != null) {
            if (HomeActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName())) {
                assertTrue(splash.isFinishing());
                return started;
            }
        }
        throw new AssertionError("home was not opened");
    }

    @Test
    public void withPermissionsShowsTheSplashAdAndOpensHomeWithTheLaunchUri() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Uri uri = Uri.parse("app://home?back_url=http%3A%2F%2Flocalhost%2F&btn_name=back");
        Intent home = launch(uri);
        assertTrue(home.getBooleanExtra("DATA", false));
        assertEquals(uri, home.getData());
        assertTrue(garbageServiceStarted());
    }

    private boolean garbageServiceStarted() {
        Intent service;
        do {
            service = shadowOf(app).getNextStartedService();
        } while (service != null && !GarbageService.class.getName().equals(service.getComponent().getClassName()));
        return service != null;
    }

    @Test
    public void leavingBeforeTheRouteOpensNothingAndStillStartsTheService() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(garbageServiceStarted());
    }

    @Test
    public void withoutPermissionsAndTheDailyCheckDoneOpensHomeWithFalse() {
        FrequencyUtil.checkAndRecord("splash_permission_check");
        Intent home = launch(null);
        assertFalse(home.getBooleanExtra("DATA", true));
    }
}
