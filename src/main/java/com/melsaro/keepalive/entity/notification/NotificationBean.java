/*
 * A Parcelable wrapper around one status-bar notification plus its group key, id, app name, app
 * package and child notifications. This lets the group travel between components through a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order:
 * notification, ID, groupKey, appName, appPackage, child list. CREATOR calls that constructor to
 * rebuild instances. StatusBarNotification exists from API 18, hence the RequiresApi marks on the
 * parcel paths.
 */
package com.melsaro.keepalive.entity.notification;

import android.os.Parcel;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;
import android.support.annotation.RequiresApi;

import java.util.List;

public class NotificationBean implements Parcelable {

    public StatusBarNotification statusBarNotification;
    public int ID;
    public String groupKey;
    public String appPackage;
    public String appName;//应用名称
    public List<StatusBarNotification> childNotificationList;

    public NotificationBean() {
    }
    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public List<StatusBarNotification> getChildNotificationList() {
        return childNotificationList;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public int getID() {
        return ID;
    }

    public StatusBarNotification getStatusBarNotification() {
        return statusBarNotification;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setChildNotificationList(List<StatusBarNotification> childNotificationList) {
        this.childNotificationList = childNotificationList;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setStatusBarNotification(StatusBarNotification notification) {
        this.statusBarNotification = notification;
    }

    /**
     * Android looks up this static field by name to unmarshal NotificationBean, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<NotificationBean> CREATOR = new Creator<NotificationBean>() {

        @RequiresApi(api = 18)
        @Override
        public NotificationBean createFromParcel(Parcel source) {
            NotificationBean item = new NotificationBean(source);
            return item;
        }

        @Override
        public NotificationBean[] newArray(int size) {
            return new NotificationBean[size];
        }
    };

    @RequiresApi(api = 18)
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here is the order read back in NotificationBean(Parcel); swapping, for
        // example, appName and appPackage on one side only would silently exchange their values.
        dest.writeParcelable(statusBarNotification, flags);
        dest.writeInt(ID);
        dest.writeString(groupKey);
        dest.writeString(appName);
        dest.writeString(appPackage);
        // A null list is written as a -1 length and read back by createTypedArrayList as null
        // rather than an empty list.
        dest.writeTypedList(childNotificationList);

    }

    @RequiresApi(api = 18)
    public NotificationBean(Parcel in) {
        // The class loader passed here is used to find the StatusBarNotification creator for the
        // nested parcelable.
        statusBarNotification = in.readParcelable(StatusBarNotification.class.getClassLoader());
        ID = in.readInt();
        groupKey = in.readString();
        appName = in.readString();
        appPackage = in.readString();
        childNotificationList = in.createTypedArrayList(StatusBarNotification.CREATOR);

    }

    @Override
    public int describeContents() {
        return 0;
    }

}
