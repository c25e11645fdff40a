package com.melsaro.keepalive.dialog;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.melsaro.keepalive.R;
import com.melsaro.keepalive.entity.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenSmsPermissionDialogTest {

    public final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    private OpenSmsPermissionDialog show(FragmentActivity activity, int type) {
        OpenSmsPermissionDialog dialog = OpenSmsPermissionDialog.newInstanceWithType(type);
        dialog.show(activity.getSupportFragmentManager(), "sms");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void declinedNotificationSmsIsPostedAndOpenLeadsToTheGuide() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EventBus.getDefault().register(this);
        OpenSmsPermissionDialog declined = show(activity, 0);
        assertEquals("获取您的通知类短信权限", declined.titleText.getText().toString());
        declined.notOpenText.performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(1, events.size());

        OpenSmsPermissionDialog sms = show(activity, 2);
        assertEquals("获取您的读取短信权限", ((TextView) sms.getView().findViewById(R.id.tv_title)).getText().toString());
        sms.openNowText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("openSmsPermissionDialog"));
        assertTrue(sms.opened);
    }
}
