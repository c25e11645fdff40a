package com.david.notification.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;

import com.melsaro.keepalive.entity.notification.NotificationListEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The system's side of a notification listener: binds the service as the system does, holds the
 * notifications other apps posted, and cancels the keys the listener hands back (the platform's
 * cancelNotifications(String[]) goes to the system, which the host shadow doesn't do).
 */
@Implements(NotificationListenerService.class)
public class ListenerHost extends ShadowNotificationListenerService {
    @Implementation
    protected void cancelNotifications(String[] keys) {
        for (String key : keys) {
            cancelNotification(key);
        }
    }

    public static ServiceController<NotificationReceiverService> bind() {
        ServiceController<NotificationReceiverService> controller =
                Robolectric.buildService(NotificationReceiverService.class).create();
        controller.get().onBind(new Intent(NotificationListenerService.SERVICE_INTERFACE));
        return controller;
    }

    public static String post(NotificationReceiverService service, String pkg, int id, String title) {
        Bundle extras = new Bundle();
        if (title != null) {
            extras.putString(Notification.EXTRA_TITLE, title);
            extras.putString(Notification.EXTRA_TEXT, "text of " + title);
        }
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setExtras(extras).build();
        return ((ListenerHost) shadowOf(service)).addActiveNotification(pkg, id, notification);
    }

    /** Collects the listener's replies from EventBus. */
    public static class Replies {
        public final LinkedBlockingQueue<NotificationListEvent> events = new LinkedBlockingQueue<>();

        public Replies() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void onEvent(NotificationListEvent event) {
            events.add(event);
        }

        /** The next reply in the given state, skipping others. */
        public NotificationListEvent next(String state) throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                NotificationListEvent event = events.poll(100, TimeUnit.MILLISECONDS);
                if (event != null && state.equals(event.getListenerType())) {
                    return event;
                }
            }
            throw new AssertionError("no reply in state " + state);
        }

        public void close() {
            EventBus.getDefault().unregister(this);
        }
    }
}
