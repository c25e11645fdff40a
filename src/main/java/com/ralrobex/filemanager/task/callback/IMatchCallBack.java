/*
 * Callback contract for matching that reports its start, each matched path, a list of matched
 * ApkEntity objects and cancellation.
 */
package com.ralrobex.filemanager.task.callback;

import com.ralrobex.filemanager.apk_path.ApkEntity;

import java.util.List;

public interface IMatchCallBack {
    void    onBegin();
    void    onMatched(List<ApkEntity> list);
    void    onPathMatched(String path);
    void onCancel();
}
