package com.ralrobex.clean.filemanager.util;

import android.os.Environment;

/**
 * The file browser's settings: where it starts, whether rows show dates, whether root may be used.
 */
public class Settings {

    public static boolean rootEnabled = false;
    public static int showDate = 1;

    public static boolean isRootEnabled() {
        return rootEnabled;
    }

    /** The folder the browser starts in: the external storage. */
    public static String getDefaultDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getDefaultPath() {
        return getDefaultDir();
    }

    public static int getShowDate() {
        return showDate;
    }
}
