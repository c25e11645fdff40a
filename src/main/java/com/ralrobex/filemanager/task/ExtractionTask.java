/*
 * Unzips paths[0] into paths[1] on a worker thread behind a cancelable progress dialog, then
 * registers each top-level entry of the destination with the media store. A failed unzip adds both
 * paths to the returned list. showResult dismisses the dialog and toasts success for an empty
 * list, or an error otherwise. Cancelling the dialog calls cancel(false), which lets extraction
 * run on but routes the result to onCancelled, which shows the same outcome.
 */
package com.ralrobex.filemanager.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.ralrobex.clean.filemanager.util.FileUtil;
import com.ralrobex.clean.filemanager.util.MediaStoreUtils;
import com.ralrobex.clean.filemanager.util.ZipUtils;
import com.ralrobex.filemanager.manager.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Background extraction task.
 */

public final class ExtractionTask extends AsyncTask<File, Void, List<String>> {

    public final WeakReference<AppCompatActivity> activityRef;

    public ProgressDialog progressDialog;

    public ExtractionTask(final AppCompatActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    private void showResult(final List<String> todoOps) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        AppCompatActivity activity = activityRef.get();
        if(activity != null&&todoOps.isEmpty()){
            Toast.makeText(activity,activity.getString(R.string.extractionsuccess),Toast.LENGTH_SHORT).show();
        }

        if(activity != null&&!todoOps.isEmpty()){
            Toast.makeText(activity,activity.getString(R.string.cantopenfile),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public List<String> doInBackground(final File... paths) {
        final AppCompatActivity activity = activityRef.get();

        final List<String> todoOps = new ArrayList<>();

        // paths[0] is the archive and paths[1] the destination, so at least two Files are
        // required. Only an extension equal to "zip" is unzipped; any other extracts nothing yet
        // leaves the list empty, which shows the success toast.
        final String ext = FileUtil.getExtension(paths[0].getName());
        try {
            if (ext.equals("zip")) {
                ZipUtils.unzip(paths[0],paths[1]);

            }
        } catch (Exception e) {
            // Arrays.toString joins both paths as "[archive, destination]".
            todoOps.add(Arrays.toString(paths));
        }

        //粗暴的通知扫描整个目录
        if(paths[1].canRead()){
            // listFiles returns only direct children, so only top-level entries are passed to
            // addFileToMediaStore.
            File[] list = paths[1].listFiles();
            for(File item:list){
                MediaStoreUtils.addFileToMediaStore(item.getPath(),activity);
            }
        }

        return todoOps;
    }

    @Override
    public void onPostExecute(List<String> todoOps) {
        super.onPostExecute(todoOps);
        showResult(todoOps);
    }

    @Override
    public void onPreExecute() {
        final Activity activity = activityRef.get();

        if (activity != null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.unzipping));
            progressDialog.setCancelable(true);

            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    ExtractionTask.this.cancel(false);
                }
            });

            // The dialog is shown only while the activity is not finishing; showResult dismisses
            // it either way.
            if(!activity.isFinishing())progressDialog.show();
        }
    }

    @Override
    public void onCancelled(final List<String> todoOps) {
        super.onCancelled(todoOps);
        showResult(todoOps);
    }
}
