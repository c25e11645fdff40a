/*
 * Callback contract for a directory scan that reports its start, cancellation, each found
 * JunkInfo, a result list and finish.
 */
package com.ralrobex.filemanager.task.callback;

import com.ralrobex.filemanager.bean.JunkInfo;

import java.util.ArrayList;

public interface IDirScanCallBack {
    void         onBegin();
    void         onCancel();
    void         onResult(ArrayList<JunkInfo> arrayList);
    void         onItemFound(JunkInfo item);
    void         onFinish();
}
