package com.ralrobex.filemanager.app;

import android.app.Activity;
import android.content.Intent;

/**
 * Home-key helpers.
 */
public class HomeWatch {

    /** Closes the system's dialogs (notification shade, recent apps) before going home. */
    public static void sendCloseSystemDialogs(Activity activity) {
        activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }
}
