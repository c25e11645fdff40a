package com.ralrobex.clean.filemanager.util;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import com.ralrobex.filemanager.AppContext;

/**
 * Tells the media store about files the app made or changed; a null context means the app's.
 */
public class MediaStoreUtils {

    public static void scanFile(String path, Context context) {
        MediaScannerConnection.scanFile(context != null ? context : AppContext.getApplication(),
                new String[]{path}, null, null);
    }

    public static void addFileToMediaStore(String path, Context context) {
        Context ctx = context != null ? context : AppContext.getApplication();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        try {
            ctx.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        } catch (Exception e) {
            scanFile(path, ctx);
        }
    }
}
