/*
 * Holds one installed app's name, icon, version, package, name initial and sort id. Its compareTo
 * makes lists of these entries sortable. Ordering is by sortId ascending, then by initial with "#"
 * placed after every other initial, then by appName. A lazily created static instance is also
 * available through getInstance.
 */
package com.melsaro.keepalive.entity.notification;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import java.io.Serializable;

public class InstalledAppInfoEntity implements Comparable<InstalledAppInfoEntity>, Serializable {

    public String appName = "";

    /**
     * Marked transient because Drawable is not serializable; after Java deserialization this field
     * is null, and callers must reload the icon.
     */
    public transient Drawable appIcon = null;

    public String versionName = "";

    public int versionCode = 0;

    public String packageName = "";

    /**
     * 名称首字母
     */
    public String initial;
    /**
     * 排序id
     */
    public int sortId;
    /**
     * Created on the first getInstance call; every later call returns the same object, so data set
     * through one caller is seen by all.
     */
    public static InstalledAppInfoEntity installedAppInfoEntity;

    public static InstalledAppInfoEntity getInstance() {
        if (installedAppInfoEntity == null) {
            installedAppInfoEntity = new InstalledAppInfoEntity();
        }

        return installedAppInfoEntity;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getInitial() {
        return initial;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getSortId() {
        return sortId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public int compareTo(@NonNull InstalledAppInfoEntity c) {
        if (sortId > c.sortId) {
            return 1;
        } else if (sortId < c.sortId) {
            return -1;
        } else {
            if (initial.equals(c.getInitial())) {
                return appName.compareTo(c.getAppName());
            } else {
                // "#" 排在最后
                if ("#".equals(initial)) {
                    return 1;
                } else if ("#".equals(c.getInitial())) {
                    return -1;
                } else {
                    return initial.compareTo(c.getInitial());
                }
            }

        }
    }
}
