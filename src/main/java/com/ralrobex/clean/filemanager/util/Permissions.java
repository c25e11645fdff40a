package com.ralrobex.clean.filemanager.util;

import java.io.File;

/**
 * A file's permissions as the app sees them, in ls form: "drwx" for a folder it may use fully.
 */
public class Permissions {

    public static String getBasicPermission(File file) {
        return (file.isDirectory() ? "d" : "-") + (file.canRead() ? "r" : "-")
                + (file.canWrite() ? "w" : "-") + (file.canExecute() ? "x" : "-");
    }
}
