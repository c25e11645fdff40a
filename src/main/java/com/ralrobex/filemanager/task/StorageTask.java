/*
 * Reads size figures for the volume holding a given file on a background thread and passes them to
 * the callback as a PartitionInfo. onBegin fires on the UI thread before the work and
 * onPartitionFound after it.
 */
package com.ralrobex.filemanager.task;

import android.os.AsyncTask;

import com.ralrobex.clean.filemanager.util.Permissions;
import com.ralrobex.clean.filemanager.util.StatFsCompat;
import com.ralrobex.filemanager.PartitionInfo;
import com.ralrobex.filemanager.bean.JunkInfo;
import com.ralrobex.filemanager.task.callback.IStorageCallBack;

import java.io.File;

public class StorageTask extends AsyncTask<File, Void, PartitionInfo> {
    public IStorageCallBack callback;

    public StorageTask(IStorageCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
        callback.onItemFound((JunkInfo) null);
    }

    @Override
    public void onCancelled() {
        super.onCancelled();

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        callback.onBegin();
    }

    @Override
    public PartitionInfo doInBackground(File... files) {
        // Only the first file is used, and any later arguments are ignored.
        String path = files[0].getAbsolutePath();
        StatFsCompat fs = new StatFsCompat(path);
        long totalSize = fs.totalBytes();
        // Free space is total minus used, so 64 GB total with 20 GB used gives 44 GB free. The
        // available bytes from StatFsCompat are passed separately.
        long freeSize = totalSize - fs.usedBytes();
        String permission = Permissions.getBasicPermission(files[0]);
        // The last argument works back to used bytes as total minus free.
        PartitionInfo info = new PartitionInfo(files[0].getName(), path, totalSize, freeSize, fs.availableBytes(), totalSize - freeSize);
        return info;
    }

    @Override
    public void onPostExecute(PartitionInfo partitionInfo) {
        super.onPostExecute(partitionInfo);
        callback.onPartitionFound(partitionInfo);
    }
}
