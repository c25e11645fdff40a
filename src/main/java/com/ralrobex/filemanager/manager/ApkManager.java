/*
 * Finds APK files through the MediaStore files table and keeps the latest result in a process-wide
 * singleton. queryApks runs the query synchronously and replaces apkPaths. observeApks wraps that
 * same call in an Observable so callers get it off the main thread, and getApkPaths returns
 * whatever the last completed query stored. init must run before getInstance.
 */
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

public class ApkManager {

    public Context context;
    public ArrayList<String>apkPaths;

    public static ApkManager instance;

    /**
     * Only the first call creates the instance; later calls keep the original context, whatever
     * they pass.
     */
    public static void init(Context context){
        if(instance == null){
            instance = new ApkManager(context);
        }
    }

    public static ApkManager getInstance(){
        if(instance == null)
            throw new IllegalStateException("You must be init ApkManager first");
        return instance;
    }

    public ApkManager(Context context){
        this.context = context;
        apkPaths = new ArrayList<>();
    }

    public List<String> queryApks(SortUtil.SortMethod sortMethod){

        Uri fileUri = MediaStore.Files.getContentUri("external");
        String[]projection = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED
        };
        // Rows qualify when the stored path ends in .apk and the size is above zero, so empty
        // entries are skipped.
        String fileSelection = MediaStore.Files.FileColumns.DATA+" LIKE '%.apk' and "+MediaStore.Files.FileColumns.SIZE+" > 0";
        // SortUtil turns the method into the ORDER BY clause, so the list comes back already in
        // that order.
        String sortString = SortUtil.getSortOrder(sortMethod);

        ContentResolver cr = context.getContentResolver();
        Cursor c = cr.query(fileUri, projection, fileSelection, null, sortString);
        // Each query builds a new list and stores it in this field, so a list returned earlier
        // does not change afterwards.
        ArrayList<String> paths = new ArrayList<>();
        // A null cursor leaves the list empty. When the cursor has no rows, the first getString
        // throws, the catch logs it and the list also stays empty; a failure midway keeps the
        // paths read so far.
        if (c != null) {
            try {
                c.moveToFirst();
                paths.add(c.getString(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                while(c.moveToNext()) {
                    paths.add(c.getString(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                // Closing in finally releases the cursor on both the normal and the failure path.
                c.close();
            }
        }
        apkPaths = paths;
        return paths;
    }


    public Observable<List<String>> observeApks(final SortUtil.SortMethod sortMethod){
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                // Emits exactly one list, then completes. The query runs on Schedulers.io() and the
                // result arrives on the main thread.
                emitter.onNext(queryApks(sortMethod));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Before any query this is the empty list made in the constructor.
     */
    public List<String> getApkPaths(){
        return apkPaths;
    }
}
