package com.ralrobex.clean.filemanager.util;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The paths chosen to be copied or moved (cut) until they are pasted. While a paste runs the
 * clipboard is locked: it can't be refilled or cleared.
 */
public final class ClipBoard {

    private static final Set<String> paths = new LinkedHashSet<>();
    private static boolean move;
    private static boolean locked;

    private ClipBoard() {
    }

    /** Puts paths on the clipboard to be copied; false while locked. */
    public static synchronized boolean copy(String[] files) {
        return put(files, false);
    }

    /** Puts paths on the clipboard to be moved; false while locked. */
    public static synchronized boolean cut(String[] files) {
        return put(files, true);
    }

    private static boolean put(String[] files, boolean isMove) {
        if (locked) {
            return false;
        }
        paths.clear();
        for (String file : files) {
            paths.add(file);
        }
        move = isMove;
        return true;
    }

    public static synchronized void lock() {
        locked = true;
    }

    public static synchronized void unlock() {
        locked = false;
    }

    public static synchronized void clear() {
        if (!locked) {
            paths.clear();
            move = false;
        }
    }

    public static synchronized boolean isMove() {
        return move;
    }

    /** The paths, or null when the clipboard is empty. */
    public static synchronized String[] getClipBoard() {
        return paths.isEmpty() ? null : paths.toArray(new String[0]);
    }
}
