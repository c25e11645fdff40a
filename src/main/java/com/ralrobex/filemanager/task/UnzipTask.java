/*
 * Extracts files[0] into the directory files[1] on a background thread, then asks the media store
 * to scan each top-level entry of that directory. An empty result list means success. On the main
 * thread, showResult then shows a success toast and posts TypeEvent(3), or a failure toast
 * otherwise. The activity is held weakly, so toasts are skipped once it is gone.
 */
package com.ralrobex.filemanager.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.ralrobex.clean.filemanager.util.FileUtil;
import com.ralrobex.clean.filemanager.util.MediaStoreUtils;
import com.ralrobex.clean.filemanager.util.RxBus.RxBus;
import com.ralrobex.clean.filemanager.util.ZipUtils;
import com.ralrobex.filemanager.event.TypeEvent;
import com.ralrobex.filemanager.manager.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class UnzipTask extends AsyncTask<File, Void, List<String>> {

  public final WeakReference<AppCompatActivity> activityRef;

  public UnzipTask(final AppCompatActivity activity) {
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public List<String> doInBackground(final File... files) {
    Activity activity = this.activityRef.get();
    List<String> result = new ArrayList<>();
    // Extraction runs only for a "zip" extension; for any other type nothing is extracted and the
    // result stays empty.
    String type = FileUtil.getExtension(files[0].getName());
    try {
      if (type.equals("zip")) {
        ZipUtils.unzip(files[0], files[1]);
      }

    } catch (Exception e) {
      // The failure marker is both paths, for example "[/sdcard/a.zip, /sdcard/out]".
      result.add(Arrays.toString(files));
    }



    // Scanning runs even after a failed extraction, for whatever files already sit in the target.
    // listFiles returns only top-level entries, so nested files are not passed to scanFile.
    if (files[1].canRead()) {
      File[] list = files[1].listFiles();
      int listLength = list.length;

      for (int i = 0; i < listLength; ++i) {
          String filePath = list[i].getPath();
          MediaStoreUtils.scanFile(filePath, activity);

      }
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

    // An empty list is the success case and is the only case that posts the event.
    if (result.isEmpty()) {
      if (activity != null) {
        Toast.makeText(activity, activity.getString(R.string.extractionsuccess), Toast.LENGTH_SHORT).show();
      }
      RxBus.getInstance().post(new TypeEvent(3));
    } else if (activity != null) {
      Toast.makeText(activity, activity.getString(R.string.extractionfail), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onPreExecute() {
  }


  @Override
  public void onCancelled(final List<String> result) {
    // result is null when the task was cancelled before doInBackground ran.
    super.onCancelled(result);
    if (result != null) {
      showResult(result);
    }
  }
}
