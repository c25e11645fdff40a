package com.david.notification.service;

import android.content.Context;
import android.service.notification.StatusBarNotification;

import com.david.notification.adapter.InstalledAppAdapter;
import com.david.notification.util.NotificationCleanUtil;
import com.melsaro.keepalive.entity.notification.NotificationBean;
import com.melsaro.keepalive.entity.notification.NotificationCleanOrListEvent;
import com.melsaro.keepalive.entity.notification.NotificationListEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ListenerHost.class)
public class NotificationReceiverServiceTest {
    private ServiceController<NotificationReceiverService> controller;
    private NotificationReceiverService service;
    private ListenerHost.Replies replies;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The white list keeps com.kept.app, as its switch stores it.
        InstalledAppAdapter.saveSelectedPackages(context, new ArrayList<>(Arrays.asList("com.kept.app")));
        replies = new ListenerHost.Replies();
        controller = ListenerHost.bind();
        service = controller.get();
        // The listener lists once when it starts; wait for that before other apps post.
        replies.next(NotificationReceiverService.STATE_EMPTY);
        ListenerHost.post(service, "com.app.one", 1, "one-a");
        ListenerHost.post(service, "com.app.one", 2, "one-b");
        ListenerHost.post(service, "com.app.one", 3, null);
        ListenerHost.post(service, "com.app.two", 1, "two-a");
        ListenerHost.post(service, "com.kept.app", 1, "kept");
        ListenerHost.post(service, "android", 1, "system");
    }

    @After
    public void tearDown() {
        replies.close();
        controller.destroy();
    }

    @Test
    public void listGroupsTitledNotificationsPerAppLeavingOutKeptAndSystemOnes() throws Exception {
        EventBus.getDefault().post(new NotificationCleanOrListEvent(NotificationReceiverService.LIST_ACTION));
        NotificationListEvent event = replies.next(NotificationReceiverService.STATE_HAS_ITEMS);

        assertEquals(3, event.getCount());
        Map<String, Integer> groups = new HashMap<>();
        for (NotificationBean bean : event.getNotificationBeans()) {
            groups.put(bean.getAppPackage(), bean.getChildNotificationList().size());
        }
        Map<String, Integer> expected = new HashMap<>();
        expected.put("com.app.one", 2);
        expected.put("com.app.two", 1);
        assertEquals(expected, groups);
    }

    @Test
    public void clearCancelsListedNotificationsAndAddsToTheTotal() throws Exception {
        NotificationCleanUtil.addCleanCount(RuntimeEnvironment.getApplication(), 4);
        EventBus.getDefault().post(new NotificationCleanOrListEvent(NotificationReceiverService.LIST_ACTION));
        replies.next(NotificationReceiverService.STATE_HAS_ITEMS);

        EventBus.getDefault().post(new NotificationCleanOrListEvent(NotificationReceiverService.CLEAR_ACTION));
        NotificationListEvent cleaned = replies.next(NotificationReceiverService.STATE_CLEANED);

        assertEquals(3, cleaned.getCount());
        assertEquals(7, NotificationCleanUtil.getCleanCount(RuntimeEnvironment.getApplication()));
        // Left: the kept app's, the system's, and the untitled one, which is never listed.
        Set<String> left = new HashSet<>();
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            left.add(sbn.getPackageName() + ":" + sbn.getNotification().extras.getString("android.title"));
        }
        assertEquals(new HashSet<>(Arrays.asList("com.kept.app:kept", "android:system", "com.app.one:null")), left);

        EventBus.getDefault().post(new NotificationCleanOrListEvent(NotificationReceiverService.LIST_ACTION));
        assertEquals(0, replies.next(NotificationReceiverService.STATE_EMPTY).getCount());
    }
}
