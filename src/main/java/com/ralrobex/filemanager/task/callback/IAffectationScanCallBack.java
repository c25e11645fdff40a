/*
 * Callback contract for a scan that reports its start, cancellation, each found path, path sizes
 * and finish.
 */
package com.ralrobex.filemanager.task.callback;

public interface IAffectationScanCallBack {
    void    onBegin();
    void    onCancel();
    void    onPathFound(String path);
    void    onFinish();
    void    onSizeFound(String path, long size);
}
