/*
 * Finds large files through the MediaStore files table and keeps the latest result in a
 * process-wide singleton. queryBigFiles filters by minSize and replaces bigFilePaths.
 * observeBigFiles wraps that call in an Observable that works on Schedulers.io(), and
 * getBigFilePaths returns what the last completed query stored. init must run before getInstance.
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

public class BigFileManager {

    public Context context;
    public ArrayList<String>  bigFilePaths;
    /**
     * 200 * 1024 * 1024 = 209,715,200 bytes, which fits in int before widening to long. The
     * selection is built from this field on each query, so a change applies to the next one.
     */
    public long minSize = 200 * 1024 * 1024;//200M

    public static BigFileManager instance;

    /**
     * Only the first call creates the instance; later contexts are ignored.
     */
    public static void init(Context context){
        if(instance == null){
            instance = new BigFileManager(context);
        }
    }

    public static BigFileManager getInstance(){
        if(instance == null)
            throw new IllegalStateException("You must be init ApkManager first");
        return instance;
    }

    public BigFileManager(Context context){
        this.context = context;
        bigFilePaths = new ArrayList<>();
    }

    public List<String> queryBigFiles(SortUtil.SortMethod sortMethod){

        Uri fileUri = MediaStore.Files.getContentUri("external");
        String[]projection = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED
        };
        // No extension filter is applied: every external row strictly above minSize qualifies,
        // e.g. "_size > 209715200" with the default, so a file of exactly that size is left out.
        String selection = MediaStore.Files.FileColumns.SIZE+" > "+minSize;
        String sortString = SortUtil.getSortOrder(sortMethod);

        ContentResolver cr = context.getContentResolver();
        Cursor c = cr.query(fileUri, projection, selection, null, sortString);
        // Each query builds a new list and stores it in this field, so a list returned earlier
        // does not change afterwards.
        ArrayList<String> paths = new ArrayList<>();
        // A null cursor leaves the list empty. When the cursor has no rows, the first getString
        // throws, the catch logs it and the list stays empty; a failure midway keeps the rows read
        // so far.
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
                c.close();
            }
        }
        bigFilePaths = paths;
        return paths;
    }


    public Observable<List<String>> observeBigFiles(final SortUtil.SortMethod sortMethod){
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                // One emission, then completion. Work runs on Schedulers.io() and delivery is on
                // the main thread.
                emitter.onNext(queryBigFiles(sortMethod));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the list from the last completed query, or the empty constructor list before any.
     */
    public List<String> getBigFilePaths(){
        return bigFilePaths;
    }
}
