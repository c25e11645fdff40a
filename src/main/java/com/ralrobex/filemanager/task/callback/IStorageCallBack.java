/*
 * Callback contract for a storage scan that reports its start, cancellation, found items, each
 * PartitionInfo and finish.
 */
package com.ralrobex.filemanager.task.callback;

import com.ralrobex.filemanager.PartitionInfo;
import com.ralrobex.filemanager.bean.JunkInfo;

public interface IStorageCallBack {
    void onBegin();
    void    onCancel();
    void    onItemFound(JunkInfo item);
    void    onFinish();
    void    onPartitionFound(PartitionInfo partitionInfo);
}
