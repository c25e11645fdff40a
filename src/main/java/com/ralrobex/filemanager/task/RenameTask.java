/*
 * Renames one entry inside a folder on a background thread and moves the matching database row to
 * the new path. It falls back to root commands when the normal rename reports failure and root is
 * enabled. params[0] is the old name and params[1] the new one, both relative to dirPath.
 * showResult runs on completion or cancellation, showing toasts and posting refresh events.
 */
package com.ralrobex.filemanager.task;

import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.ralrobex.clean.filemanager.util.FileUtil;
import com.ralrobex.clean.filemanager.util.RootCommands;
import com.ralrobex.clean.filemanager.util.RxBus.RxBus;
import com.ralrobex.clean.filemanager.util.Settings;
import com.ralrobex.filemanager.event.CleanChoiceEvent;
import com.ralrobex.filemanager.event.RefreshEvent;
import com.ralrobex.filemanager.event.TypeEvent;
import com.ralrobex.filemanager.manager.R;
import com.ralrobex.filemanager.sqlite.SqlUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class RenameTask extends AsyncTask<String, Void, List<String>> {
    public final WeakReference<AppCompatActivity> activityRef;
    /**
     * Set true after either rename route finishes, and reset to false when an exception is caught.
     */
    public boolean renamed = false;


    public String dirPath;

    public RenameTask(AppCompatActivity activity, String path) {
        this.activityRef = new WeakReference<AppCompatActivity>(activity);
        this.dirPath = path;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public List<String> doInBackground(String... params) {
        List<String> result = new ArrayList<String>();
        try {
            // Both names are joined to dirPath. For example, dirPath /sdcard/docs with a.txt and
            // b.txt updates the row for /sdcard/docs/a.txt to /sdcard/docs/b.txt.
            if (FileUtil.renameFile(dirPath + File.separator + params[0], params[1])) {
                renamed = true;
                SqlUtil.updatePath(dirPath + File.separator + params[0], dirPath + File.separator + params[1]);
            } else if (Settings.isRootEnabled()) {
                // Counted as renamed once this call returns without throwing.
                RootCommands.rename(dirPath, params[0], params[1]);
                renamed = true;
                SqlUtil.updatePath(dirPath + File.separator + params[0], dirPath + File.separator + params[1]);
            }
        } catch (Exception e) {
            // A non-empty result marks failure, and showResult then shows the cantopenfile toast.
            result.add(params[1]);
            renamed = false;
        }

        return result;
    }

    @Override
    public void onPostExecute(List<String> lastRenamedFiles) {
        super.onPostExecute(lastRenamedFiles);
        showResult(lastRenamedFiles);
        RxBus.getInstance().post(new TypeEvent(3));
        // showResult has already posted TypeEvent(3), so on completion subscribers get it twice,
        // followed by TypeEvent(1).
        RxBus.getInstance().post(new TypeEvent(1));
    }

    private void showResult(List<String> lastRenamedFiles) {
        AppCompatActivity activity = activityRef.get();
        if (activity != null && renamed) {
            Toast.makeText(activity, activity.getString(R.string.filewasrenamed), Toast.LENGTH_LONG).show();
        }
        // These events are posted even when the activity is gone or nothing was renamed.
        RxBus.getInstance().post(new CleanChoiceEvent());
        RxBus.getInstance().post(new RefreshEvent());
        RxBus.getInstance().post(new TypeEvent(3));

        if (activity != null && !lastRenamedFiles.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.cantopenfile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancelled(List<String> lastRenamedFiles) {
        super.onCancelled(lastRenamedFiles);
        showResult(lastRenamedFiles);
    }
}
