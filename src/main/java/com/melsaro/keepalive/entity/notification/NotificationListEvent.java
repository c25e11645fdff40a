/*
 * An event carrying a list of notification beans, a notification count and a listener-type string,
 * all fixed at construction.
 */
package com.melsaro.keepalive.entity.notification;

import java.util.ArrayList;

public class NotificationListEvent {
    public String listenerType;
    /**
     * 当前通知总数
     */
    public int count;


    public ArrayList<NotificationBean> notificationBeans;

    public NotificationListEvent(ArrayList<NotificationBean> notificationBeans, int count, String listenerType) {
        this.notificationBeans = notificationBeans;
        // Passed in separately and never derived from notificationBeans.size(), so the sender
        // decides what it counts.
        this.count = count;
        this.listenerType = listenerType;
    }

    public int getCount() {
        return count;
    }

    public String getListenerType() {
        return listenerType;
    }

    public ArrayList<NotificationBean> getNotificationBeans() {
        return notificationBeans;
    }
}
