// Stand-in for the maker's download library: what to download, where to, and how to notify.
package com.download.bean;

public class DownloadData {
    public String url;
    public String originUrl;
    public String fileName;
    public String filePath;
    public String appName;
    public String title;
    public int notifyIcon;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public void setOriginUrl(String originUrl) { this.originUrl = originUrl; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public void setAppName(String appName) { this.appName = appName; }
    public void setTitle(String title) { this.title = title; }
    public void setNotifyIcon(int notifyIcon) { this.notifyIcon = notifyIcon; }
}
