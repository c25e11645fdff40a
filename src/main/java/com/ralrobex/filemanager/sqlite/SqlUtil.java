package com.ralrobex.filemanager.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralrobex.clean.filemanager.util.FileUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Keeps the category cache of DataManager in step with the file operations: deleted, moved,
 * renamed and new files. Does nothing before DataManager is set up.
 */
public class SqlUtil {

    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv");
    private static final List<String> DOCS = Arrays.asList("txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx");

    /** The cache key of the path's category, or null for files no cached category holds. */
    public static String keyOf(String path) {
        String ext = FileUtil.getExtension(path);
        if (ext.equals("apk") || ext.equals("zip")) {
            return ext;
        }
        return VIDEOS.contains(ext) ? "video" : DOCS.contains(ext) ? "doc" : null;
    }

    private static SQLiteDatabase database() {
        return DataManager.instance == null ? null : DataManager.instance.getWritableDatabase();
    }

    public static void deleteByPath(String path) {
        SQLiteDatabase db = database();
        if (db != null) {
            db.delete(DataManager.TABLE_PATHS, "path = ?", new String[]{path});
        }
    }

    public static void updatePath(String oldPath, String newPath) {
        SQLiteDatabase db = database();
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put("path", newPath);
            db.update(DataManager.TABLE_PATHS, values, "path = ?", new String[]{oldPath});
        }
    }

    public static void insertPath(String path) {
        SQLiteDatabase db = database();
        String key = keyOf(path);
        if (db != null && key != null) {
            DataManager.insertPath(db, key, path);
        }
    }

    /** A file made by the app (a new archive). */
    public static void insertFile(String path) {
        insertPath(path);
    }
}
