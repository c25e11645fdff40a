package com.ralrobex.filemanager.guide;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.host.HomeActivity;
import com.system.wallpaper.SystemWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real image files: the legacy decoder "decodes" any path
@Config(shadows = OpenGuideActivityTest.PhoneWallpaper.class)
public class OpenGuideActivityTest {

    /** The phone's current wallpaper as the platform hands it out (Robolectric gives none). */
    @Implements(WallpaperManager.class)
    public static class PhoneWallpaper extends ShadowWallpaperManager {
        @Implementation
        protected Drawable getDrawable() {
            return new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                    getBitmap(WallpaperManager.FLAG_SYSTEM));
        }
    }

    private static ActivityController<OpenGuideActivity> start(String openType) {
        ShadowBuild.setManufacturer("OPPO");
        ShadowChoreographer.setPaused(true); // frames follow the clock: the looping animation doesn't run it on
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenGuideActivity.class)
                .putExtra(OpenGuideActivity.OPEN_TYPE, openType);
        return Robolectric.buildActivity(OpenGuideActivity.class, intent).setup();
    }

    /** Second by second, as each tick posts the next one from the time it runs. */
    private static void passSeconds(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Counts down (clicks ignored meanwhile), then "去设置" opens the next page. */
    private static void clickAfterCountdown(OpenGuideActivity activity) {
        TextView skip = activity.findViewById(R.id.tv_skip);
        passSeconds(2);
        assertEquals("跳过 4s", skip.getText().toString());
        skip.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        passSeconds(5);
        assertEquals("去设置", skip.getText().toString());
        skip.performClick();
    }

    @Test
    public void floatWindowGuideOpensTheOverlayPermissionPageThenHome() {
        ActivityController<OpenGuideActivity> controller = start(OpenGuideActivity.OPEN_TYPE_FLOAT);
        OpenGuideActivity activity = controller.get();
        clickAfterCountdown(activity);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        controller.pause().resume();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wallpaperGuideOpensTheLiveWallpaperPickerThenHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap current = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        WallpaperManager.getInstance(app).setBitmap(current);
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.android.wallpaper.livepicker";
        picker.activityInfo.name = "LiveWallpaperChange";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER), picker);

        ActivityController<OpenGuideActivity> controller = start(OpenGuideActivity.OPEN_TYPE_WALLPAPER);
        OpenGuideActivity activity = controller.get();
        clickAfterCountdown(activity);
        Intent chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) { // the wallpaper is cached on a worker thread
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // frames (and the barrier they lift) follow the clock
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(activity, SystemWallpaper.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // The user picks it; the float guide was already done.
        controller.pause();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(activity, SystemWallpaper.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        SPUtils.getInstance().put("float_window_guide", true);
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        controller.resume();

        String wallpaper = SystemWallpaper.getWallpaper(activity);
        assertEquals(new File(activity.getCacheDir(), "wallpaper").getAbsolutePath(), wallpaper);
        assertTrue(new File(wallpaper).isFile());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
