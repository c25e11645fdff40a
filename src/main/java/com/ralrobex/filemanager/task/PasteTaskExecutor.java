/*
 * Drives a paste from the clipboard into a folder. It splits the sources into ones that can go
 * straight through and ones whose name already exists in the target. loadClipboard sorts the
 * entries and calls executeNext. Once no conflicts remain, executeNext starts one PasteTask with
 * every pending path; otherwise it moves one conflict into currentPath and waits. onClick,
 * attached to the conflict buttons, settles that conflict and calls executeNext again.
 */
package com.ralrobex.filemanager.task;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ralrobex.clean.filemanager.util.ClipBoard;
import com.ralrobex.filemanager.manager.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;

public class PasteTaskExecutor implements View.OnClickListener {
    public final WeakReference<AppCompatActivity> activityRef;
    public final File targetDir;
    public final LinkedList<String> selectedPaths;
    /**
     * Keys are the clashing target paths and values the source paths. Because this is a HashMap,
     * conflicts come up in no fixed order.
     */
    public final HashMap<String, String> conflictMap;
    /**
     * Source path of the conflict currently waiting for a button press, set by executeNext.
     */
    public String currentPath;

    public PasteTaskExecutor(AppCompatActivity activity, String targetDir) {
        this.activityRef = new WeakReference<AppCompatActivity>(activity);
        this.targetDir = new File(targetDir);
        this.selectedPaths = new LinkedList<String>();
        this.conflictMap = new HashMap<String, String>();
    }

    public void loadClipboard() {
        final String[] clip = ClipBoard.getClipBoard();
        if (clip == null) return;
        for (String s : clip) {
            File sourceFile = new File(s);
            // Sources that no longer exist are dropped without notice.
            if (sourceFile.exists()) {
                File targetFile = new File(targetDir, sourceFile.getName());
                if (targetFile.exists())
                    conflictMap.put(targetFile.getPath(), sourceFile.getPath());
                else selectedPaths.add(sourceFile.getPath());
            }
        }
        executeNext();
    }

    private void executeNext() {
        AppCompatActivity activity = activityRef.get();
        if (activity != null) {
            // When nothing is pending, the clipboard is cleared and no task is started.
            if (conflictMap.isEmpty()) {
                if (selectedPaths.isEmpty()) {
                    ClipBoard.clear();
                } else {
                    String[] params = new String[selectedPaths.size()];
                    for (int i = 0; i < selectedPaths.size(); i++)
                        params[i] = selectedPaths.get(i);
                    selectedPaths.toArray(params);
                    // A single PasteTask receives every accepted path at once.
                    new PasteTask(activity, targetDir).execute(params);
                }
            } else {
                // Takes one conflict at a time. No paste starts until onClick has settled it and
                // the rest.
                String targetPath = conflictMap.keySet().iterator().next();
                currentPath = conflictMap.get(targetPath);
                conflictMap.remove(targetPath);
            }

            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // button1 accepts this conflict, and button2 accepts it along with all remaining
        // conflicts. button4 drops the remaining conflicts but still pastes what was already
        // accepted. Any other id skips only the current conflict.
        if (id == android.R.id.button1) {
            selectedPaths.add(currentPath);
        } else if (id == android.R.id.button2) {
            selectedPaths.add(currentPath);
            for (String key : conflictMap.keySet())
                selectedPaths.add(conflictMap.get(key));
            conflictMap.clear();
        } else if (id == R.id.button4) {
            conflictMap.clear();
        } else if (id == R.id.button5) {
            conflictMap.clear();
            selectedPaths.clear();
            // Returns before executeNext, so no task starts and the clipboard is left untouched.
            return;
        }
        executeNext();
    }
}
