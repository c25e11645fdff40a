package com.calronix.lockscreen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsaro.keepalive.arouter.IAppConfigService;
import com.ralrobex.filemanager.host.HomeActivity;
import com.ralrobex.filemanager.web.WebActivityTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class NewLockScreenActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    private ActivityController<NewLockScreenActivity> screenOn() {
        Intent intent = new Intent(app, NewLockScreenActivity.class).putExtra("action", Intent.ACTION_SCREEN_ON);
        return Robolectric.buildActivity(NewLockScreenActivity.class, intent).setup();
    }

    @Test
    public void showsTheToolTilesAndTheServedBanners() throws Exception {
        HttpServer server = LocalServer.start(LocalServer.settingPort(), new File("stubs/localserver/data"));
        NewLockScreenActivity activity;
        try {
            activity = screenOn().get();
            for (int i = 0; i < 400 && activity.lockScreenBanner.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        } finally {
            server.stop(0);
        }
        assertEquals(View.VISIBLE, activity.lockScreenBanner.getVisibility());
        assertEquals("垃圾清理", activity.lockScreenBanner.items.get(0).getTitle());
        assertEquals("手机加速", activity.lockScreenBanner.items.get(1).getTitle());
        // 1 GB free of 4 GB: 75 % used, over the 60 % mark.
        assertEquals("75%", activity.systemCleanText.getText().toString());
        assertEquals("手机跑不动了", activity.systemCleanHint.getText().toString());
        assertTrue(activity.cpuTempText.getText().toString().matches("\\d+%"));
        assertTrue(activity.mHandler.hasMessages(0));
    }

    @Test
    public void aToolTileOpensHome() throws Exception {
        WebActivityTest.pointARouterAt(app);

        NewLockScreenActivity activity = screenOn().get();
        // The app's config service (its ARouter provider) is off while the lock screen shows.
        assertFalse(((IAppConfigService) ARouter.getInstance().build("/app/service/config").navigation()).isEnabled());
        shadowOf(app).clearNextStartedActivities();
        activity.cpuTempWrapper.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.systemCleanWrapper.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static void touch(View v, int action, float y) {
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 540, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void slidingUpUnlocks() {
        ActivityController<NewLockScreenActivity> controller = screenOn();
        NewLockScreenActivity activity = controller.get();
        View layout = activity.slideLayout;
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1920);
        assertFalse(activity.isFinishing());

        touch(layout, MotionEvent.ACTION_DOWN, 1500);
        touch(layout, MotionEvent.ACTION_MOVE, 1000);
        touch(layout, MotionEvent.ACTION_MOVE, 600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout.computeScroll();
        touch(layout, MotionEvent.ACTION_UP, 600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout.computeScroll();

        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(app.getSharedPreferences("lock_screen", Context.MODE_PRIVATE).getBoolean("lock_state", false));
    }
}
