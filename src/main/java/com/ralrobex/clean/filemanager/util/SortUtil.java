package com.ralrobex.clean.filemanager.util;

import android.provider.MediaStore;

/**
 * Sort orders of the category queries, as MediaStore ORDER BY clauses.
 */
public class SortUtil {

    public enum SortMethod {
        DATE, SIZE, NAME
    }

    /** Newest first by date, largest first by size, A to Z by name. */
    public static String getSortOrder(SortMethod method) {
        switch (method) {
            case SIZE:
                return MediaStore.MediaColumns.SIZE + " DESC";
            case NAME:
                return MediaStore.MediaColumns.DISPLAY_NAME + " COLLATE NOCASE ASC";
            default:
                return MediaStore.MediaColumns.DATE_MODIFIED + " DESC";
        }
    }
}
