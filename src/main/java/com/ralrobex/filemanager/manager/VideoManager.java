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
 * Video manager to provide video query.
 * MediaStore.Video.Media
 *
 */

public class VideoManager {

    public static VideoManager instance;

    public Context context;
    public ArrayList<String> paths;

    /**
     * Initialize the manager, so that you can call
     * {@link VideoManager#get()}
     * later.
     */
    public static void init(Context context) {
        // Not synchronized. Only the first call creates the instance, and contexts from later
        // calls are ignored.
        if(instance == null) {
            instance = new VideoManager(context);
        }
    }

    /**
     * @throws IllegalStateException if VideoManager isn't initialized.
     */
    public static VideoManager get() {
        if (instance == null) {
            throw new IllegalStateException("You must be init VideoManager first");
        }
        return instance;
    }


    public VideoManager(Context context) {
        this.context = context;
        // queryVideos replaces paths with a new list on each call, so any list it returned
        // earlier stays as it was.
        paths = new ArrayList<>();
    }

    public List<String> getPaths() {
        return paths;
    }

    /**
     * Query all videos synchronously.
     *
     * @param method sort method of your select
     * @return list of queried videos
     */
    public List<String> queryVideos(SortUtil.SortMethod method) {
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String sortOrder = SortUtil.getSortOrder(method);
        ContentResolver contentResolver = context.getContentResolver();
        // A null projection returns every column, but only DATA is read below.
        Cursor bc = contentResolver.query(uri, null, null, null, sortOrder);

        ArrayList<String> result = new ArrayList<>();
        if (bc != null) {
            try {
                // Any exception while reading is logged, and the paths gathered so far are
                // returned. The cursor is closed in every case.
                bc.moveToFirst();
                result.add(bc.getString(bc.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                while (bc.moveToNext()) {
                    result.add(bc.getString(bc.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                bc.close();
            }
        }
        paths = result;
        return result;
    }

    /**
     * Query all videos asynchronousely.
     *
     * @param method method sort method of your select
     * @return single observable
     */
    public Observable<List<String>> queryVideosAsync(final SortUtil.SortMethod method) {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                // Each subscription runs a fresh query on the given scheduler and delivers the
                // result on the main thread.
                emitter.onNext(queryVideos(method));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
