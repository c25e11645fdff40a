package com.ralrobex.filemanager.manager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryManagerTest {

    /** The media store as the phone has it: one APK file, nothing else. */
    public static class OneApkMediaStore extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (projection == null) {
                projection = new String[]{MediaStore.Files.FileColumns.DATA};
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            if (selection != null && selection.contains("'%.apk'")) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = MediaStore.Files.FileColumns.DATA.equals(projection[i]) ? "/sdcard/Download/game.apk" : 1;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void refreshCacheStoresWhatTheManagersFindAndProcessMemoryIsReleased() throws Exception {
        Robolectric.setupContentProvider(OneApkMediaStore.class, MediaStore.AUTHORITY);
        CategoryManager.init(RuntimeEnvironment.getApplication());
        CategoryManager manager = CategoryManager.getInstance();

        manager.refreshCache();
        final List<String> cached = new ArrayList<>();
        for (int i = 0; i < 20 && cached.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            manager.observeCachedApks().subscribe(cached::addAll);
            idleUntil(() -> !cached.isEmpty());
        }
        assertEquals("/sdcard/Download/game.apk", cached.get(0));

        final Long[] freed = new Long[1];
        manager.observeProcessMemory().subscribe(bytes -> freed[0] = bytes);
        idleUntil(() -> freed[0] != null);
        assertNotNull(freed[0]);
    }
}
