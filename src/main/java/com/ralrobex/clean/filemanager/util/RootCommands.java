package com.ralrobex.clean.filemanager.util;

import java.io.File;

/**
 * File commands run as root (su), for files the app can't change itself.
 */
public class RootCommands {

    /** Runs the command through su; true when it exits with 0. */
    public static boolean run(String... command) {
        StringBuilder line = new StringBuilder();
        for (String part : command) {
            line.append(line.length() == 0 ? "" : " ").append('\'').append(part.replace("'", "'\\''")).append('\'');
        }
        try {
            return Runtime.getRuntime().exec(new String[]{"su", "-c", line.toString()}).waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean changeGroupOwner(File file, String group, String owner) {
        return run("chown", owner + ":" + group, file.getAbsolutePath());
    }

    public static boolean rename(String dir, String oldName, String newName) {
        return run("mv", dir + File.separator + oldName, dir + File.separator + newName);
    }
}
