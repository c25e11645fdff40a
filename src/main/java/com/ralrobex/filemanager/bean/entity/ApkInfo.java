package com.ralrobex.filemanager.bean.entity;

/**
 * The package an APK file holds: name and version.
 */
public class ApkInfo {

    public String packageName;
    public int versionCode;
    public String versionName;

    public ApkInfo(String packageName, int versionCode, String versionName) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
