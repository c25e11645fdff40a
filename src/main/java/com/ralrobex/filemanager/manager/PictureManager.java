package com.ralrobex.filemanager.manager;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import com.ralrobex.clean.filemanager.util.FileUtil;
import com.ralrobex.clean.filemanager.util.SortUtil;
import com.ralrobex.filemanager.bean.ImageFolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picture manager: picture paths and folders from MediaStore.Images.Media, and files of given
 * extensions found on storage.
 */
public class PictureManager {

    public static PictureManager instance;

    public Context context;

    public static void init(Context context) {
        if (instance == null) {
            instance = new PictureManager(context);
        }
    }

    public static PictureManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must be init PictureManager first");
        }
        return instance;
    }

    public PictureManager(Context context) {
        this.context = context;
    }

    public ArrayList<String> queryImagePaths(SortUtil.SortMethod method) {
        ArrayList<String> paths = new ArrayList<>();
        Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, SortUtil.getSortOrder(method));
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    paths.add(c.getString(0));
                }
            } finally {
                c.close();
            }
        }
        return paths;
    }

    /** The folders of the pictures, in the order of their first picture. */
    public ArrayList<ImageFolder> queryFolders(SortUtil.SortMethod method) {
        Map<String, List<String>> folders = new LinkedHashMap<>();
        for (String path : queryImagePaths(method)) {
            String parent = new File(path).getParent();
            List<String> pictures = folders.get(parent);
            if (pictures == null) {
                pictures = new ArrayList<>();
                folders.put(parent, pictures);
            }
            pictures.add(path);
        }
        ArrayList<ImageFolder> result = new ArrayList<>();
        for (Map.Entry<String, List<String>> folder : folders.entrySet()) {
            result.add(new ImageFolder(folder.getKey(), folder.getValue().get(0), folder.getValue().size()));
        }
        return result;
    }

    /**
     * Files under path (external storage when null) whose extension is one of extensions, in
     * sub-folders too when recursive.
     */
    public List<String> queryFiles(String path, String[] extensions, boolean recursive) {
        File root = path == null ? Environment.getExternalStorageDirectory() : new File(path);
        List<String> found = new ArrayList<>();
        collect(root, Arrays.asList(extensions), recursive, found);
        return found;
    }

    private void collect(File dir, List<String> extensions, boolean recursive, List<String> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (recursive) {
                    collect(file, extensions, true, found);
                }
            } else if (extensions.contains(FileUtil.getExtension(file.getName()))) {
                found.add(file.getPath());
            }
        }
    }

    public Observable<ArrayList<String>> observeImagePaths(final SortUtil.SortMethod method) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<String>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<String>> emitter) throws Exception {
                emitter.onNext(queryImagePaths(method));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ArrayList<ImageFolder>> observeFolders(final SortUtil.SortMethod method) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<ImageFolder>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<ImageFolder>> emitter) throws Exception {
                emitter.onNext(queryFolders(method));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<String>> observeFiles(final String path, final String[] extensions, final boolean recursive) {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(queryFiles(path, extensions, recursive));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
