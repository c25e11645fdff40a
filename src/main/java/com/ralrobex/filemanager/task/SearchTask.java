/*
 * Searches external storage, or a given folder, for files and folders whose names contain a query,
 * ignoring case, and reports each hit as it is found. The first argument names the folder, and
 * every argument, including the first, is searched for in turn. onPreExecute arms a 30-second
 * timer that calls onFinish while scanning is still true. doInBackground walks the tree with the
 * recursive scanDirectory, collects hits in matches, then calls onResult and clears the flag.
 */
package com.ralrobex.filemanager.task;

import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.ralrobex.filemanager.bean.JunkInfo;
import com.ralrobex.filemanager.task.callback.IDirScanCallBack;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchTask extends AsyncTask<String, Void, List<JunkInfo>> {
    /**
     * Hits from every query accumulate here in the order found, so a name matching two queries is
     * added twice.
     */
    public ArrayList<JunkInfo> matches = new ArrayList<JunkInfo>();
    /**
     * Cleared at the end of doInBackground, after onResult. The 30-second timer reads it from
     * RxJava's computation thread.
     */
    public boolean scanning = true;
    public IDirScanCallBack callback;
    public JunkInfo rootJunk;

    public SearchTask(IDirScanCallBack callback) {
        this.callback = callback;
        rootJunk = new JunkInfo();
    }


    @Override
    public void onCancelled() {
        super.onCancelled();
        callback.onCancel();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        timingCheck(30L);
    }

    /**
     * 扫描倒计时
     */
    private void timingCheck(long seconds) {
        Observable.timer(seconds, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (scanning) {
                        callback.onFinish();
                    }
                });
    }

    @Override
    public List<JunkInfo> doInBackground(String... strings) {
        callback.onBegin();
        if (strings == null) {
            return matches;
        }
        String path = strings[0];
        if (TextUtils.isEmpty(path)) {
            // A null or empty first argument falls back to the storage root.
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        for (String s : strings) {
            if (isCancelled()) {
                // Cancellation returns null instead of the partial matches, and onCancelled then
                // notifies the callback.
                return null;
            }
            if (s != null) {
                // The query is lowercased here and each name in scanDirectory, so case is ignored.
                // For example, the query Img matches photo_IMG1.jpg.
                scanDirectory(new File(path), s.toLowerCase());
            }
        }
        // onResult is called on the worker thread, before onPostExecute.
        callback.onResult(matches);
        scanning = false;
        return matches;
    }

    private JunkInfo scanDirectory(File root, String name) {
        JunkInfo junk = fileToJunkInfo(root);
        // The entry for root is built before these checks, so even a missing folder returns one.
        // An empty query stops the walk.
        if ((root == null) || (!root.exists()) || isCancelled() || (name == null) || (name.length() == 0)) {
            return junk;
        }
        File[] files = root.listFiles();
        if (files != null) {
            for (File file : files) {
                if (isCancelled()) return null;
                if (file.isFile()) {
                    JunkInfo childJunk = fileToJunkInfo(file);
                    junk.getChildren().add(childJunk);
                    junk.setSize(junk.getSize() + childJunk.getSize());
                    if (file.getName().toLowerCase().contains(name)) {
                        matches.add(childJunk);
                        callback.onItemFound(childJunk);
                    }
                } else {
                    JunkInfo childJunk = fileToJunkInfo(file);
                    if (file.getName().toLowerCase().contains(name)) {
                        matches.add(childJunk);
                        callback.onItemFound(childJunk);
                    }
                    // Recursion has no depth limit, and the returned subtree is not attached to
                    // junk, so only the entries in matches are kept.
                    scanDirectory(file, name);


                }
            }
        }
        return junk;

    }

    private JunkInfo fileToJunkInfo(File file) {
        JunkInfo info = new JunkInfo();
        // Search entries start unchecked and carry a directory flag.
        info.setSize(file.length()).setName(file.getName()).setPath(file.getAbsolutePath()).isDir(file.isDirectory()).
                setChild(false).setVisible(true).isDir(file.isDirectory()).isCheck(false);
        return info;
    }
}
