package com.valledor.ongoing.ui;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent click(String tool) {
        Intent intent = new Intent(app, ToolsActivity.class).setAction(app.getPackageName() + ".intent.action." + tool);
        ToolsActivity activity = Robolectric.buildActivity(ToolsActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachToolOpensItsSystemApp() {
        // no browser app installed: the browser button falls back to a web page
        Intent browser = click("browser");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.baidu.com", browser.getDataString());

        assertEquals(Settings.ACTION_SETTINGS, click("settings").getAction());

        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        for (String pkg : new String[]{"com.android.camera", "com.android.contacts", "com.android.mms"}) {
            ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
            packages.addActivityIfNotPresent(launcher);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(launcher, filter);
        }
        assertEquals("com.android.camera", click("camera").getComponent().getPackageName());
        assertEquals("com.android.contacts", click("phone").getComponent().getPackageName());
        assertEquals("com.android.mms", click("sms").getComponent().getPackageName());
    }

    @Test
    public void phoneOnHuaweiOpensTheDialer() {
        String maker = Build.MANUFACTURER;
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "HUAWEI");
        try {
            Intent dial = click("phone");
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:", dial.getDataString());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);
        }
    }
}
