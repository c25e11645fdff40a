/*
 * Walks each given directory on a worker thread, reporting each regular file to onItemFound as it
 * is met and then the list of root records to onResult. onPreExecute starts a 10-second RxJava
 * timer that calls onFinish if the walk is still marked running. doInBackground clears running and
 * disposes the timer when a full walk completes. onCancelled disposes the timer as well.
 */
package com.ralrobex.filemanager.task;

import android.os.AsyncTask;

import com.ralrobex.filemanager.bean.JunkInfo;
import com.ralrobex.filemanager.task.callback.IDirScanCallBack;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DirsScanTask extends AsyncTask<File,Void,List<JunkInfo>> {

    public IDirScanCallBack callback;
    /**
     * Roots are depth 0; folders at depths 0 through 5 are listed, and recursion stops at depth 5.
     */
    public final int maxDepth = 5;//限定深度
    public ArrayList<JunkInfo> results;

    /**
     * Read from the fallback timer's thread; cleared only after a full, uncancelled walk.
     */
    public boolean running = true;

    private Disposable fallbackTimer;

    public DirsScanTask(IDirScanCallBack callback){
        results = new ArrayList<>();
        this.callback = callback;
    }
    @Override
    public void onCancelled() {
        super.onCancelled();
        if(fallbackTimer != null)
            fallbackTimer.dispose();
        callback.onCancel();
    }
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // If running is still true after 10 seconds, onFinish fires from the timer thread; a null
        // argument array returns before clearing running, so that case reaches onFinish only this
        // way.
        fallbackTimer = Observable.timer(10000,TimeUnit.MILLISECONDS).subscribe( l->{
            if(running)
                callback.onFinish();
            }
        );
    }

    @Override
    public List<JunkInfo> doInBackground(File... files) {
        callback.onBegin();
        if(null == files)
            return results;

        for(File item:files){
            if(isCancelled())
                return null;
            JunkInfo root = scanDir(item,0);
            results.add(root);
        }
        callback.onResult(results);
        running = false;
        if(fallbackTimer != null)
            fallbackTimer.dispose();
        return results;
    }

    /**
     * The returned record's size starts at dir.length() and grows by each direct file's length.
     * Subfolders are scanned so their files reach onItemFound, but their records are not linked
     * into this one.
     */
    private JunkInfo scanDir(File dir,int depth){
        JunkInfo junkInfo = createJunkInfo(dir);

        if(dir != null && dir.exists()&& depth <= maxDepth&&!isCancelled() ) {
            File[] files = dir.listFiles();
            if(files != null){
                for(File file:files){
                    if(isCancelled()){
                        return null;
                    }
                    if(file.isFile()){
                        JunkInfo j = createJunkInfo(file);
                        junkInfo.getChildren().add(j);
                        junkInfo.setSize(junkInfo.getSize() + j.getSize());
                        if(j != null){
                            callback.onItemFound(j);
                        }
                    }else {
                        if(depth < maxDepth)
                            scanDir(file,depth + 1);
                    }
                }
            }
        }
        return junkInfo;
    }

    private JunkInfo createJunkInfo(File file) {
        JunkInfo junkInfo = new JunkInfo();
        junkInfo.setSize(file.length()).setName(file.getName()).setPath(file.getAbsolutePath()).setChild(false).isDir(file.isDirectory()).setVisible(true).isCheck(false);
        return junkInfo;
    }
}
