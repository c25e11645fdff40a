/*
 * Compresses the given paths into targetPath on a background thread and, if that succeeds, records
 * targetPath through SqlUtil. An empty result list means success. On the main thread, showResult
 * shows a toast only on failure and then posts RefreshEvent and TypeEvent(3). The activity is held
 * weakly, so the toast is skipped once it is gone.
 */
package com.ralrobex.filemanager.task;

import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.ralrobex.clean.filemanager.util.RxBus.RxBus;
import com.ralrobex.clean.filemanager.util.ZipUtils;
import com.ralrobex.filemanager.event.RefreshEvent;
import com.ralrobex.filemanager.event.TypeEvent;
import com.ralrobex.filemanager.manager.R;
import com.ralrobex.filemanager.sqlite.SqlUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ZipTask extends AsyncTask<String, Void, List<String>> {

  public final WeakReference<AppCompatActivity> activityRef;
  public final String                           targetPath;

  public ZipTask(final AppCompatActivity activity, final String targetPath) {
    this.activityRef = new WeakReference<>(activity);
    this.targetPath = targetPath;
  }

  @Override
  public List<String> doInBackground(final String... filePaths) {
    List<String> result = new ArrayList<>();
    try {
      ZipUtils.zipFiles(filePaths, this.targetPath);
      // Runs only if zipFiles returned without throwing, so a failed archive is not recorded.
      SqlUtil.insertFile(targetPath);
    } catch (Exception e) {
        // The failure marker is the input array, for example "[/sdcard/a.txt, /sdcard/b.txt]".
        result.add(Arrays.toString(filePaths));
    }
    return result;
  }

  @Override
  public void onPostExecute(final List<String> result) {
    super.onPostExecute(result);
    showResult(result);
  }

  private void showResult(final List<String> result) {
    AppCompatActivity activity = this.activityRef.get();
    // A successful zip shows no toast, and a failure shows the cantopenfile message.
    if (activity != null && !result.isEmpty()) {
      Toast.makeText(activity, activity.getString(R.string.cantopenfile), Toast.LENGTH_SHORT).show();
    }
    // Both events are posted after success and failure alike, even when the activity is gone.
    RxBus.getInstance().post(new RefreshEvent());
    RxBus.getInstance().post(new TypeEvent(3));
  }

  @Override
  public void onPreExecute() {
  }

  @Override
  public void onCancelled(final List<String> result) {
    super.onCancelled(result);
    // Cancellation also posts the refresh events; result is null if cancelled before running.
    showResult(result != null ? result : new ArrayList<String>());
  }
}
