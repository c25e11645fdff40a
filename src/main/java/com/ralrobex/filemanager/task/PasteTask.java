/*
 * Pastes clipboard entries into a target folder on a background thread, moving or copying
 * depending on the clipboard mode, and mirrors file changes in the path database. doInBackground
 * takes the clipboard lock. showResult, reached from onPostExecute or onCancelled, shows a toast,
 * releases the lock, clears the clipboard and refreshes the menu. onPostExecute then posts refresh
 * events on the RxBus.
 */
package com.ralrobex.filemanager.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;
import com.ralrobex.clean.filemanager.util.ClipBoard;
import com.ralrobex.clean.filemanager.util.FileUtil;
import com.ralrobex.clean.filemanager.util.MediaStoreUtils;
import com.ralrobex.clean.filemanager.util.RxBus.RxBus;
import com.ralrobex.filemanager.event.RefreshEvent;
import com.ralrobex.filemanager.event.TypeEvent;
import com.ralrobex.filemanager.manager.R;
import com.ralrobex.filemanager.sqlite.SqlUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PasteTask extends AsyncTask<String, Void, List<String>> {
    /**
     * Held weakly so that a running paste does not keep a closed activity alive. showResult skips
     * the toasts and the menu refresh when the activity is gone.
     */
    public final WeakReference<AppCompatActivity> activityRef;
    public final File targetDir;
    /**
     * Overwritten for each path, so the toast reflects only the last entry's outcome. A move sets
     * it true without inspecting the move.
     */
    public boolean success = false;

    public PasteTask(AppCompatActivity activity, File targetDir) {
        this.activityRef = new WeakReference<AppCompatActivity>(activity);
        this.targetDir = targetDir;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public List<String> doInBackground(String... params) {
        List<String> result = new ArrayList<String>();
        Activity activity = activityRef.get();
        ClipBoard.lock();
        for (String path : params) {
            // Drops the leading '/', e.g. "/sdcard/a.txt" gives "a.txt". A path without any '/'
            // is used whole.
            String filename = path.substring(path.lastIndexOf("/") + 1);
            // The clipboard mode is read for each entry, while the lock taken above is held.
            if (ClipBoard.isMove()) {

                FileUtil.moveFile(new File(path), new File(targetDir, filename), activity);
                if (!new File(path).isDirectory()) { // file, not directory
                    SqlUtil.updatePath(path, targetDir + File.separator + filename);

                }
                success = true;
            } else {
                if (new File(path).isDirectory()) {
                    success = FileUtils.copy(new File(path),
                            new File(targetDir + File.separator + filename));
                } else {
                    success = FileUtils.copy(new File(path), new File(targetDir, filename));
                    // A copied file gets a new database row at its destination path. Copied
                    // directories get no row.
                    SqlUtil.insertPath(targetDir + File.separator + filename);
                }
            }
        }
        // Every child of the target folder is passed to the media scanner, not only the pasted
        // entries, so the media store picks up the new items.
        if (targetDir.canRead()) {
            final File[] children = targetDir.listFiles();
            for (File f : children) {
                MediaStoreUtils.scanFile(f.getPath(), activity);
            }
        }
        return result;
    }

    @Override
    public void onPostExecute(List<String> lastCopiedFiles) {
        super.onPostExecute(lastCopiedFiles);
        showResult(lastCopiedFiles);

        // These events are posted whether or not the activity still exists. TypeEvent(3) carries
        // the same value that RenameTask posts.
        RxBus.getInstance().post(new RefreshEvent());
        RxBus.getInstance().post(new TypeEvent(3));
    }

    private void showResult(List<String> lastCopiedFiles) {
        AppCompatActivity activity = activityRef.get();
        if (activity == null) {
            // Without an activity the toast and menu refresh are skipped, but the lock taken in
            // doInBackground is still released and the clipboard cleared.
            ClipBoard.unlock();
            ClipBoard.clear();
            return;
        }

        if (ClipBoard.isMove()) {
            if (success) {
                Toast.makeText(activity, activity.getString(R.string.movesuccsess), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, activity.getString(R.string.movefail), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (success) {
                Toast.makeText(activity, activity.getString(R.string.copysuccsess), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, activity.getString(R.string.copyfail), Toast.LENGTH_SHORT).show();
            }
        }

        ClipBoard.unlock();
        ClipBoard.clear();
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onCancelled(List<String> lastCopiedFiles) {
        super.onCancelled(lastCopiedFiles);
        // A cancelled paste still shows its result, unlocks and clears the clipboard, but it skips
        // the RxBus refresh that onPostExecute sends.
        showResult(lastCopiedFiles);
    }
}
