/*
 * Walks external storage on a background thread and sorts each file it finds into one of eight
 * category buckets using MIME checks: apk, archive, document, log, temp, image, audio and video.
 * Each hit is reported through the callback as it is found. The constructor builds every bucket
 * and list, and onPreExecute arms a 30-second timer. doInBackground runs the recursive
 * scanDirectory from the storage root, then sorts each bucket's children. onPostExecute hands the
 * per-category lists to the callback and clears the scanning flag, which the timer reads to decide
 * whether to call onFinish early.
 */
package com.ralrobex.filemanager.task;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.ralrobex.clean.filemanager.util.FileUtil;
import com.ralrobex.filemanager.AppContext;
import com.ralrobex.filemanager.bean.JunkInfo;
import com.ralrobex.filemanager.bean.entity.ApkInfo;
import com.ralrobex.filemanager.preview.MimeTypes;
import com.ralrobex.filemanager.task.callback.IScanCallBack;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * 文件扫描
 */
public class OverScanTask extends AsyncTask<Void, Void, Void> {
    /**
     * One parent JunkInfo per category. Its children are the matched files, and its size is the
     * running sum of their sizes, both filled in by scanDirectory.
     */
    public JunkInfo apkJunk, archiveJunk, documentJunk, logJunk, tempJunk, imageJunk, audioJunk, videoJunk;
    /**
     * Filled by doInBackground with the category parents in a fixed order: apk, archive, document,
     * log, temp, image, audio, video.
     */
    public ArrayList<JunkInfo> allJunk;
    /**
     * After an uncancelled doInBackground, each list holds just its own category parent; these
     * lists are what onResult receives.
     */
    public ArrayList<JunkInfo> apkList, archiveList, documentList, logList, tempList, imageList, audioList, videoList;
    /**
     * The storage root is depth 0, so folders down to depth 5 are listed, and folders found at
     * depth 5 are not entered.
     */
    public final int maxDepth = 5;
    /**
     * Set false only in onPostExecute. The 30-second timer reads it from RxJava's computation
     * thread to decide whether to call onFinish.
     */
    public boolean scanning = true;
    public IScanCallBack callback;

    public OverScanTask(IScanCallBack callback) {
        this.callback = callback;
        apkJunk = new JunkInfo();
        archiveJunk = new JunkInfo();
        documentJunk = new JunkInfo();
        logJunk = new JunkInfo();
        tempJunk = new JunkInfo();
        imageJunk = new JunkInfo();
        audioJunk = new JunkInfo();
        videoJunk = new JunkInfo();
        allJunk = new ArrayList<JunkInfo>();
        apkList = new ArrayList<JunkInfo>();
        archiveList = new ArrayList<JunkInfo>();
        documentList = new ArrayList<JunkInfo>();
        logList = new ArrayList<JunkInfo>();
        tempList = new ArrayList<JunkInfo>();
        imageList = new ArrayList<JunkInfo>();
        audioList = new ArrayList<JunkInfo>();
        videoList = new ArrayList<JunkInfo>();
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The timeout starts before doInBackground runs, so the 30 seconds cover the whole scan.
        timingCheck(30L);

    }

    /**
     * 扫描倒计时
     */
    private void timingCheck(long seconds) {
        // The timer emits once after the delay, and nothing disposes it. Since scanning only turns
        // false in onPostExecute, the timer still calls onFinish if the task was cancelled.
        Observable.timer(seconds, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (scanning) {
                        callback.onFinish();
                    }
                });
    }

    /**
     * 统计垃圾文件
     *
     * @param root  目录
     * @param depth 目录深度
     */
    private void scanDirectory(File root, int depth) {
        // Stops at a null or missing folder, beyond maxDepth, or once cancelled. The cancel check
        // is repeated for each entry below so that a large folder ends promptly.
        if ((root == null) || (!root.exists()) || (depth > maxDepth) || isCancelled())
            return;
        // listFiles returns null for unreadable folders or on an I/O error, and the null check
        // below treats that as an empty folder.
        File[] files = root.listFiles();
        if (files != null) {
            for (File file : files) {
                if (isCancelled()) return;
                if (file.isFile()) {
                    // Holds the item from whichever branch below matched, so one onItemFound call
                    // covers all categories. It stays null for files that no check accepts.
                    JunkInfo apkJunk = null;
                    // 当前文件为APK
                    if (MimeTypes.isApk(file)) {
                        apkJunk = fileToJunkInfo(file);
                        this.apkJunk.getChildren().add(apkJunk);
                        this.apkJunk.setSize(this.apkJunk.getSize() + apkJunk.getSize());
                        //已安装,检查
                        ApkInfo apkInfo = FileUtil.getApkInfo(file.getAbsolutePath());
                        // An APK stays checked only if its package is installed at an equal or
                        // newer version. For example, a file with versionCode 12 against an
                        // installed 15 stays checked, while 20 against 15 is unchecked. APKs whose
                        // info cannot be read keep the checked default from fileToJunkInfo.
                        if (apkInfo != null && !TextUtils.isEmpty(apkInfo.getPackageName())) {
                            boolean isInstall = isVersionInstalled(apkInfo.getVersionCode(), apkInfo.getPackageName());
                            apkJunk.isCheck(isInstall);
                        }
                    } else if (MimeTypes.isArchive(file)) {
                        JunkInfo archiveJunk = fileToJunkInfo(file);
                        this.archiveJunk.getChildren().add(archiveJunk);
                        this.archiveJunk.setSize(this.archiveJunk.getSize() + archiveJunk.getSize());
                        apkJunk = archiveJunk;
                    } else if (MimeTypes.isDocument(file)) {
                        JunkInfo documentJunk = fileToJunkInfo(file);
                        this.documentJunk.getChildren().add(documentJunk);
                        this.documentJunk.setSize(this.documentJunk.getSize() + documentJunk.getSize());
                        apkJunk = documentJunk;
                    } else if (MimeTypes.isLog(file)) {
                        JunkInfo logJunk = fileToJunkInfo(file);
                        // Log files start unchecked, overriding the default set in fileToJunkInfo.
                        logJunk.isCheck(false);
                        this.logJunk.getChildren().add(logJunk);
                        this.logJunk.setSize(this.logJunk.getSize() + logJunk.getSize());
                        apkJunk = logJunk;
                    } else if (MimeTypes.isTemp(file)) {
                        JunkInfo tempJunk = fileToJunkInfo(file);
                        this.tempJunk.getChildren().add(tempJunk);
                        this.tempJunk.setSize(this.tempJunk.getSize() + tempJunk.getSize());
                        apkJunk = tempJunk;
                    } else if (MimeTypes.isImage(file)) {
                        JunkInfo imageJunk = fileToJunkInfo(file);
                        this.imageJunk.getChildren().add(imageJunk);
                        this.imageJunk.setSize(this.imageJunk.getSize() + imageJunk.getSize());
                        apkJunk = imageJunk;
                    } else if (MimeTypes.isAudio(file)) {
                        JunkInfo audioJunk = fileToJunkInfo(file);
                        this.audioJunk.getChildren().add(audioJunk);
                        this.audioJunk.setSize(this.audioJunk.getSize() + audioJunk.getSize());
                        apkJunk = audioJunk;
                    } else if (MimeTypes.isVideo(file)) {
                        JunkInfo videoJunk = fileToJunkInfo(file);
                        this.videoJunk.getChildren().add(videoJunk);
                        this.videoJunk.setSize(this.videoJunk.getSize() + videoJunk.getSize());
                        apkJunk = videoJunk;
                    }
                    // 扫描到垃圾回调
                    if(apkJunk != null){
                        callback.onItemFound(apkJunk);
                    }
                } else {
                    // Directories are entered only while depth is below maxDepth. scanDirectory
                    // would also reject anything deeper.
                    if (depth < maxDepth)
                        scanDirectory(file, depth + 1);
                }
            }
        }
    }

    /**
     * 文件转换为垃圾对象
     */
    private JunkInfo fileToJunkInfo(File file) {
        JunkInfo info = new JunkInfo();
        // Each item is a visible leaf entry (setChild(false)) that starts checked, and its size is
        // file.length() in bytes.
        info.setSize(file.length()).setName(file.getName()).setPath(file.getAbsolutePath()).setChild(false).setVisible(true).isCheck(true);
        return info;
    }

    /**
     * 对应版本是否已安装
     */
    private boolean isVersionInstalled(int versionCode, String pkgName) {
        // A package that is not installed ends as false through the caught NameNotFoundException.
        boolean isInstall = false;
        try {
            PackageManager pm = AppContext.getApplication().getPackageManager();
            PackageInfo info = pm.getPackageInfo(pkgName, 0);
            // True when the installed copy's versionCode is equal to or newer than the APK file's.
            isInstall = versionCode <= info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return isInstall;
    }


    @Override
    public Void doInBackground(Void... voids) {
        // onBegin is called on the worker thread, not the UI thread.
        callback.onBegin();
        if (isCancelled()) {
            callback.onCancel();
            return null;
        } else {
            File root = Environment.getExternalStorageDirectory();
            if (root != null) {
                scanDirectory(root, 0);
            }
            // Sorting by JunkInfo's own ordering and then reversing puts the children in
            // descending order of that comparison. Buckets whose summed size is 0, including ones
            // that hold only empty files, are left as found.
            if (apkJunk.getSize() > 0) {
                Collections.sort(apkJunk.getChildren());
                Collections.reverse(apkJunk.getChildren());
            }
            // Each parent is added even when it has no children, so every category list carries
            // its entry for the callback.
            allJunk.add(apkJunk);
            apkList.add(apkJunk);
            if (archiveJunk.getSize() > 0) {
                Collections.sort(archiveJunk.getChildren());
                Collections.reverse(archiveJunk.getChildren());
            }
            allJunk.add(archiveJunk);
            archiveList.add(archiveJunk);
            if (documentJunk.getSize() > 0) {
                Collections.sort(documentJunk.getChildren());
                Collections.reverse(documentJunk.getChildren());
            }
            allJunk.add(documentJunk);
            documentList.add(documentJunk);
            if (logJunk.getSize() > 0) {
                Collections.sort(logJunk.getChildren());
                Collections.reverse(logJunk.getChildren());
            }
            allJunk.add(logJunk);
            logList.add(logJunk);
            if (tempJunk.getSize() > 0) {
                Collections.sort(tempJunk.getChildren());
                Collections.reverse(tempJunk.getChildren());
            }
            allJunk.add(tempJunk);
            tempList.add(tempJunk);
            if (imageJunk.getSize() > 0) {
                Collections.sort(imageJunk.getChildren());
                Collections.reverse(imageJunk.getChildren());
            }
            allJunk.add(imageJunk);
            imageList.add(imageJunk);
            if (audioJunk.getSize() > 0) {
                Collections.sort(audioJunk.getChildren());
                Collections.reverse(audioJunk.getChildren());
            }
            allJunk.add(audioJunk);
            audioList.add(audioJunk);
            if (videoJunk.getSize() > 0) {
                Collections.sort(videoJunk.getChildren());
                Collections.reverse(videoJunk.getChildren());
            }
            allJunk.add(videoJunk);
            videoList.add(videoJunk);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // The argument order puts image last, after video, which differs from the bucket order
        // above. Implementations of onResult must follow this order.
        callback.onResult(apkList, archiveList, documentList,
                logList, tempList, audioList, videoList, imageList);
        // Cleared after onResult so that a timer firing later does not call onFinish once results
        // are delivered.
        scanning = false;
        super.onPostExecute(aVoid);
    }
}
