package com.valledor.ongoing;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.valledor.ongoing.service.OngoingService;
import com.valledor.ongoing.ui.ToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OngoingNotificationTest {

    private static final String[] TOOLS = {"browser", "phone", "sms", "camera", "settings"};

    @Test
    public void appStartPostsOngoingNotificationWhoseButtonsOpenTools() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(OngoingService.class.getName(), started.getComponent().getClassName());

        OngoingService service = Robolectric.buildService(OngoingService.class, started).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("_ongoing_push_channel", notification.getChannelId());
        assertEquals(R.drawable.ic_on_push_notify, notification.getSmallIcon().getResId());
        assertEquals(app.getString(R.string.ongoing_ticker), notification.tickerText.toString());

        View shade = notification.contentView.apply(app, new FrameLayout(app));
        int[] buttons = {R.id.ll_long_push_system_tools_browser, R.id.ll_long_push_system_tools_phone,
                R.id.ll_long_push_system_tools_sms, R.id.ll_long_push_system_tools_camera,
                R.id.ll_long_push_system_tools_settings};
        for (int i = 0; i < buttons.length; i++) {
            shade.findViewById(buttons[i]).performClick();
            Intent tool = shadowOf(app).getNextStartedActivity();
            assertEquals(ToolsActivity.class.getName(), tool.getComponent().getClassName());
            assertEquals(app.getPackageName() + ".intent.action." + TOOLS[i], tool.getAction());
        }
    }
}
