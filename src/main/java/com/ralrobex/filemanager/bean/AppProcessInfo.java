package com.ralrobex.filemanager.bean;

import android.graphics.drawable.Drawable;

/**
 * A running process as ProcessManager sees it: names, ids, icon, memory in bytes and whether it
 * belongs to the system.
 */
public class AppProcessInfo {

    public String processName;
    public int pid;
    public int uid;
    public String appName;
    public Drawable icon;
    public long memory;
    public boolean system;

    public AppProcessInfo(String processName, int pid, int uid) {
        this.processName = processName;
        this.pid = pid;
        this.uid = uid;
    }

    public String getProcessName() {
        return processName;
    }

    public int getPid() {
        return pid;
    }

    public int getUid() {
        return uid;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public long getMemory() {
        return memory;
    }

    public void setMemory(long memory) {
        this.memory = memory;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }
}
