package com.ralrobex.filemanager.bean;

import java.util.ArrayList;

/**
 * What a junk scan found, list by list; setters return this so calls can be chained.
 */
public class JunkGroup {
    private ArrayList<JunkProcessInfo> processList = new ArrayList<>();
    private ArrayList<JunkProcessInfo> sysCacheList = new ArrayList<>();
    private ArrayList<JunkProcessInfo> apkList = new ArrayList<>();
    private ArrayList<JunkProcessInfo> logList = new ArrayList<>();
    private ArrayList<JunkProcessInfo> tempList = new ArrayList<>();
    private ArrayList<JunkProcessInfo> bigFileList = new ArrayList<>();

    public JunkGroup setProcessList(ArrayList<JunkProcessInfo> processList) {
        this.processList = processList;
        return this;
    }

    public JunkGroup setSysCacheList(ArrayList<JunkProcessInfo> sysCacheList) {
        this.sysCacheList = sysCacheList;
        return this;
    }

    public JunkGroup setApkList(ArrayList<JunkProcessInfo> apkList) {
        this.apkList = apkList;
        return this;
    }

    public JunkGroup setLogList(ArrayList<JunkProcessInfo> logList) {
        this.logList = logList;
        return this;
    }

    public JunkGroup setTempList(ArrayList<JunkProcessInfo> tempList) {
        this.tempList = tempList;
        return this;
    }

    public JunkGroup setBigFileList(ArrayList<JunkProcessInfo> bigFileList) {
        this.bigFileList = bigFileList;
        return this;
    }

    public ArrayList<JunkProcessInfo> getProcessList() {
        return processList;
    }

    public ArrayList<JunkProcessInfo> getSysCacheList() {
        return sysCacheList;
    }

    public ArrayList<JunkProcessInfo> getApkList() {
        return apkList;
    }

    public ArrayList<JunkProcessInfo> getLogList() {
        return logList;
    }

    public ArrayList<JunkProcessInfo> getTempList() {
        return tempList;
    }

    public ArrayList<JunkProcessInfo> getBigFileList() {
        return bigFileList;
    }
}
