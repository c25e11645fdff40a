package com.ralrobex.filemanager.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralrobex.clean.filemanager.util.SortUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Zip manager to provide zip query
 *
 */
public class ZipManager {

    public static ZipManager instance;

    public Context context;
    public ArrayList<String> zipPaths;

    /**
     * Initialize the manager, so that you can call
     * {@link ZipManager#getInstance()}
     * later.
     */
    public static void init(Context context) {
        // Not synchronized. Only the first call creates the instance, and contexts from later
        // calls are ignored.
        if(instance == null) {
            instance = new ZipManager(context);
        }
    }

    /**
     * @throws IllegalStateException if ZipManager isn't initialized.
     */
    public static ZipManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must be init ZipManager first");
        }
        return instance;
    }

    public ZipManager(Context context) {
        this.context = context;
        // zipPaths starts empty. Each queryZips call builds a new list and stores it here, so a
        // list it returned earlier does not change afterwards.
        zipPaths = new ArrayList<>();
    }

    public List<String> getPaths() {
        return zipPaths;
    }

    /**
     * Query all zip files, return all paths in a synchronous way.
     *
     * @param method sort method of your choice
     * @return a list of Strings representing paths of the all zip files
     */
    public List<String> queryZips(SortUtil.SortMethod method) {
        // The external Files table holds all indexed files, not only media, so the MIME filter
        // below does the narrowing.
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
        };
        // This is an exact string comparison, so only rows whose MIME type is exactly
        // application/zip match.
        String selection = "(" + MediaStore.Files.FileColumns.MIME_TYPE + " == 'application/zip')";

        String sortOrder = SortUtil.getSortOrder(method);
        ContentResolver contentResolver = context.getContentResolver();
        Cursor bc = contentResolver.query(uri, projection, selection, null, sortOrder);

        ArrayList<String> paths = new ArrayList<>();
        if (bc != null) {
            try {
                // Any exception while reading is logged, and the paths gathered so far are
                // returned. The cursor is closed in every case.
                bc.moveToFirst();
                paths.add(bc.getString(bc.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                while (bc.moveToNext()) {
                    paths.add(bc.getString(bc.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                bc.close();
            }
        }
        zipPaths = paths;
        return paths;
    }

    /**
     * Query all zip files, return all paths in a asynchronous way.
     *
     * @param method sort method of your choice
     * @return a list of Strings representing paths of all zip files stored in observable
     */
    public Observable<List<String>> queryZipsAsync(final SortUtil.SortMethod method) {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                // Each subscription runs a fresh query on the given scheduler and delivers the
                // result on the main thread.
                emitter.onNext(queryZips(method));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
