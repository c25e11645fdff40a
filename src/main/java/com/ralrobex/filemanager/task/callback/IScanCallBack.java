/*
 * Callback contract for a file scan that reports its start, cancellation, each found item and
 * finish. Its result call delivers eight separate JunkInfo lists, one per category, such as apk,
 * archive, log and image.
 */
package com.ralrobex.filemanager.task.callback;

import com.ralrobex.filemanager.bean.JunkInfo;

import java.util.ArrayList;

public interface IScanCallBack {
    void         onBegin();
    void onCancel();
    void         onItemFound(JunkInfo item);
    void         onFinish();
    void         onResult(ArrayList<JunkInfo> apkList,ArrayList<JunkInfo> archiveList,
                          ArrayList<JunkInfo> documentList,ArrayList<JunkInfo> logList,ArrayList<JunkInfo> tempList
                          ,ArrayList<JunkInfo> audioList,ArrayList<JunkInfo> videoList,ArrayList<JunkInfo> imageList);
}
