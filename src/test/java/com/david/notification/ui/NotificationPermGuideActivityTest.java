package com.david.notification.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.david.notification.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationPermGuideActivityTest {

    @Test
    public void guideOpensListenerSettingsThenForwardsToTheCleanScreenOnceAccessIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<NotificationPermGuideActivity> controller =
                Robolectric.buildActivity(NotificationPermGuideActivity.class).setup();
        NotificationPermGuideActivity activity = controller.get();

        activity.findViewById(R.id.btn_clean_notification).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("notificationUsingPermissionGuideDialog");
        dialog.getDialog().findViewById(R.id.tv_open_right_now).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.getAction());

        // The user grants access in settings and comes back.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/com.david.notification.service.NotificationReceiverService");
        controller.pause().stop().restart().start().resume();
        assertEquals(NotificationCleanActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsGuidesReturnPermCodeFromSettingsAndCancelCodeOnBack() {
        NotifycationListenerGuideActivity listener = Robolectric.buildActivity(NotifycationListenerGuideActivity.class).setup().get();
        listener.findViewById(R.id.click_view).performClick();
        Intent settings = shadowOf(listener).getNextStartedActivity();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.getAction());
        shadowOf(listener).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(NotifycationListenerGuideActivity.RESULT_PERM_CODE, shadowOf(listener).getResultCode());
        assertTrue(listener.isFinishing());

        NotifycationPushGuideActivity push = Robolectric.buildActivity(NotifycationPushGuideActivity.class).setup().get();
        push.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(NotifycationPushGuideActivity.RESULT_CANCEL_CODE, shadowOf(push).getResultCode());
        assertTrue(push.isFinishing());
    }
}
