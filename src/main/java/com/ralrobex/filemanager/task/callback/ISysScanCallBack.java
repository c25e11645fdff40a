/*
 * Receives SysCacheScanTask events: onBegin, then onItemFound per app, then onResult with one
 * group item, plus onTimeout after 30 seconds.
 */
package com.ralrobex.filemanager.task.callback;

import com.ralrobex.filemanager.bean.JunkInfo;

import java.util.ArrayList;

public interface ISysScanCallBack {
    void         onBegin();
    void         onCancel();
    void         onItemFound(JunkInfo item);
    void         onResult(ArrayList<JunkInfo> arrayList);
    void onTimeout();
}
