package com.ralrobex.filemanager.manager;

import android.content.Context;
import android.database.Cursor;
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
 * Document manager: queries the MediaStore files table for document extensions.
 */
public class DocManager {

    public static final String[] DOC_EXTENSIONS = {"txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx"};

    public static DocManager instance;

    public Context context;

    public static void init(Context context) {
        if (instance == null) {
            instance = new DocManager(context);
        }
    }

    public static DocManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must be init DocManager first");
        }
        return instance;
    }

    public DocManager(Context context) {
        this.context = context;
    }

    public List<String> queryDocs(SortUtil.SortMethod method) {
        StringBuilder selection = new StringBuilder();
        String[] args = new String[DOC_EXTENSIONS.length];
        for (int i = 0; i < DOC_EXTENSIONS.length; i++) {
            selection.append(i == 0 ? "" : " OR ").append(MediaStore.Files.FileColumns.DATA).append(" LIKE ?");
            args[i] = "%." + DOC_EXTENSIONS[i];
        }
        List<String> docs = new ArrayList<>();
        Cursor c = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns.DATA}, selection.toString(), args,
                SortUtil.getSortOrder(method));
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    docs.add(c.getString(0));
                }
            } finally {
                c.close();
            }
        }
        return docs;
    }

    public Observable<List<String>> queryDocsAsync(final SortUtil.SortMethod method) {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(queryDocs(method));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
