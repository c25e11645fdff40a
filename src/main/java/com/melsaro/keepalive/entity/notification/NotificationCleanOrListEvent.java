/*
 * An event carrying one string that tells receivers whether to clean or list.
 */
package com.melsaro.keepalive.entity.notification;

public class NotificationCleanOrListEvent {
    public String cleanOrList;

    public NotificationCleanOrListEvent(String cleanOrList) {
        this.cleanOrList = cleanOrList;
    }

    public String getCleanOrList() {
        return cleanOrList;
    }
}
