package com.evernote.android.category;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.ralrobex.clean.filemanager.util.FileUtil;

import java.io.File;

/**
 * The device's media store, as the host: one table of files, narrowed by the URI's media type.
 */
public class MediaStoreProvider extends ContentProvider {

    private SQLiteDatabase db;

    /** Adds a row for a file, as the media scanner would. */
    public static ContentValues row(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtil.getExtension(file.getName())));
        return values;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER, "
                + "date_modified INTEGER, _display_name TEXT, mime_type TEXT)");
        return true;
    }

    private static String typeOf(Uri uri) {
        String path = uri.getPath();
        return path.contains("/images/") ? "image/%" : path.contains("/video/") ? "video/%"
                : path.contains("/audio/") ? "audio/%" : "%";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String where = "ifnull(mime_type, '') LIKE '" + typeOf(uri) + "'" + (selection == null ? "" : " AND (" + selection + ")");
        return db.query("files", projection, where, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("files", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
