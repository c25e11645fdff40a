package com.ralrobex.filemanager.task.callback;

import com.ralrobex.filemanager.bean.JunkInfo;

import java.util.ArrayList;

public interface IScanCallBack {
    void         onBegin();
    void onCancel();
    void         onItemFound(JunkInfo item);
    void         onFinish();
    /**
     * Delivers eight lists by position, so implementers must keep the same argument order.
     */
    void         onResult(ArrayList<JunkInfo> arrayList,ArrayList<JunkInfo> arrayList1,
                          ArrayList<JunkInfo> arrayList2,ArrayList<JunkInfo> arrayList3,ArrayList<JunkInfo> arrayList4
                          ,ArrayList<JunkInfo> arrayList5,ArrayList<JunkInfo> arrayList6,ArrayList<JunkInfo> arrayList7);
}
