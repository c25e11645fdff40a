/*
 * Deletes the given paths on a worker thread, drops the database record of each path that is gone
 * afterwards, asks the media scanner to re-index them, and returns the paths that still exist. On
 * the main thread, whether the task completed or was cancelled, showResult picks a toast from that
 * list and posts the same fixed series of bus events.
 */
package com.ralrobex.filemanager.task;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ralrobex.clean.filemanager.util.FileUtil;
import com.ralrobex.clean.filemanager.util.RxBus.RxBus;
import com.ralrobex.filemanager.event.CleanChoiceEvent;
import com.ralrobex.filemanager.event.DeletedEvent;
import com.ralrobex.filemanager.event.RefreshEvent;
import com.ralrobex.filemanager.event.ScanFinishEvent;
import com.ralrobex.filemanager.event.TypeEvent;
import com.ralrobex.filemanager.manager.R;
import com.ralrobex.filemanager.sqlite.SqlUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Deletes files in the background and posts refresh events.
 */

public final class DeleteTask extends AsyncTask<String, Void, List<String>> {


    public final WeakReference<Activity> activityRef;

    /**
     * Filled with every requested path before any deletion, so the DeletedEvent posted by
     * showResult lists paths that failed to delete too.
     */
    public ArrayList<String> deletedPaths = new ArrayList<>();
    public DeleteTask(final Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * A non-empty list shows the cantopenfile message and an empty one deletesuccess; the bus
     * events are posted even when the activity is gone and no toast appears.
     */
    private void showResult(final List<String> todoOps) {
        final Activity activity = activityRef.get();

        if(activity != null&&!todoOps.isEmpty()){
            Toast.makeText(activity,activity.getString(R.string.cantopenfile),Toast.LENGTH_SHORT).show();
        }else if(activity != null){
            Toast.makeText(activity,activity.getString(R.string.deletesuccess),Toast.LENGTH_SHORT).show();
        }
        RxBus.getInstance().post(new CleanChoiceEvent());
        RxBus.getInstance().post(new RefreshEvent());
        RxBus.getInstance().post(new TypeEvent(1));
        RxBus.getInstance().post(new TypeEvent(3));
        RxBus.getInstance().post(new DeletedEvent(deletedPaths));
    }

    @Override
    public List<String> doInBackground(final String... paths) {
        for (String item:paths){
            deletedPaths.add(item);
        }
        // Captured once on the worker thread; it only supplies the context for the media scan
        // below.
        final Activity activity = activityRef.get();

        final List<String> todoOps = new ArrayList<>();


        for (String path:paths){
            FileUtil.deleteFile(path);
            // The database entry is removed only when the file no longer exists afterwards;
            // otherwise the path is reported as not deleted.
            if (new File(path).exists()) {
                todoOps.add(path);
                continue;
            }
            SqlUtil.deleteByPath(path);
        }

        // Asks the media scanner to re-index the deleted paths. Its callback fires per path on
        // another thread, possibly after showResult has already run. Skipped when activity is null.
        if (activity != null) MediaScannerConnection.scanFile(activity, paths, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                RxBus.getInstance().post(new ScanFinishEvent(path,uri));
            }
        });

        return todoOps;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onPostExecute(List<String> todoOps) {
        super.onPostExecute(todoOps);
        showResult(todoOps);
    }

    /**
     * doInBackground does not check isCancelled, so a cancelled run still processes every path and
     * passes its full result here.
     */
    @Override
    public void onCancelled(final List<String> todoOps) {
        super.onCancelled(todoOps);
        showResult(todoOps);
    }


}
