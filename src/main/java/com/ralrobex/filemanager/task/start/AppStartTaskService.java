/*
 * Runs two kinds of app-start work in the background through JobIntentService. Each static enqueue
 * method tags an empty Intent with a work id under one extra key and queues it with job id 0.
 * onHandleWork reads that id back and calls the matching generator.
 */
package com.ralrobex.filemanager.task.start;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.ralrobex.filemanager.secure.UdifGenerator;
import com.ralrobex.filemanager.secure.UniqueGenerator;

public class AppStartTaskService extends JobIntentService {

    public static final int WORK_UNIQUE = 0;
    public static final int WORK_UDIF = 1;

    public static void enqueueUniqueWork(Context context) {
        Intent work = new Intent();
        work.putExtra("TaskIds.EXTRAS_WORK_ID", WORK_UNIQUE);
        enqueueWork(context, AppStartTaskService.class, 0, work);
    }

    public static void enqueueUdifWork(Context context) {
        Intent work = new Intent();
        work.putExtra("TaskIds.EXTRAS_WORK_ID", WORK_UDIF);
        enqueueWork(context, AppStartTaskService.class, 0, work);
    }

    @Override
    public void onHandleWork(@NonNull Intent work) {
        // A missing extra yields -1, which matches neither constant and falls to the default
        // branch, so nothing runs.
        int id = work.getIntExtra("TaskIds.EXTRAS_WORK_ID", -1);
        switch (id) {
            // The extra key read above must stay identical to the one written by both enqueue
            // methods, or every job ends in the default branch.
            case WORK_UNIQUE:
                UniqueGenerator.getInstance().initDeferred();
                break;
            case WORK_UDIF:
                UdifGenerator.loadOrGenerateUdif(getApplicationContext());
                break;

            default:
                break;
        }
    }
}
