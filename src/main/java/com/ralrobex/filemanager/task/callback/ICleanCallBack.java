/*
 * Callback contract with a single notification sent once a clean completes.
 */
package com.ralrobex.filemanager.task.callback;

public interface ICleanCallBack {
    void    onCleaned();
}
