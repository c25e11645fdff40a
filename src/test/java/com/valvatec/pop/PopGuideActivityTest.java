package com.valvatec.pop;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valvatec.gps_guide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PopGuideActivityTest {

    @Test
    public void guideOpensThisAppsSettingsAfterTheCountdown() {
        PopGuideActivity activity = Robolectric.buildActivity(PopGuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("【悬浮窗】", ((TextView) activity.findViewById(R.id.tv_accessibility_guide_title)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        activity.findViewById(R.id.ll_accessibility_guide_skip_and_open_root).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }
}
