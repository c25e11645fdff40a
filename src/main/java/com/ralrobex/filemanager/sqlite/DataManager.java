package com.ralrobex.filemanager.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralrobex.filemanager.bean.ImageFolder;
import com.ralrobex.filemanager.bean.Music;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The category cache: paths by category key ("apk", "zip", "video", "doc"), picture folders and
 * music, kept in one SQLite database whose version is the app's version code.
 */
public class DataManager extends SQLiteOpenHelper {

    public static final String DB_NAME = "category_cache.db";
    public static final String TABLE_PATHS = "paths";
    public static final String TABLE_FOLDERS = "image_folders";
    public static final String TABLE_MUSIC = "music";

    public static DataManager instance;

    public static void init(Context context, int versionCode) {
        if (instance == null) {
            instance = new DataManager(context, Math.max(1, versionCode));
        }
    }

    public static DataManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must be init DataManager first");
        }
        return instance;
    }

    public DataManager(Context context, int version) {
        super(context, DB_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_PATHS + " (key TEXT, path TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_FOLDERS + " (path TEXT, first_image TEXT, count INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_MUSIC + " (path TEXT, size INTEGER)");
    }

    /** A new app version starts with an empty cache. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PATHS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FOLDERS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MUSIC);
        onCreate(db);
    }

    public ArrayList<String> queryPaths(String key) {
        ArrayList<String> paths = new ArrayList<>();
        Cursor c = getReadableDatabase().query(TABLE_PATHS, new String[]{"path"}, "key = ?",
                new String[]{key}, null, null, null);
        try {
            while (c.moveToNext()) {
                paths.add(c.getString(0));
            }
        } finally {
            c.close();
        }
        return paths;
    }

    public ArrayList<ImageFolder> queryImageFolders() {
        ArrayList<ImageFolder> folders = new ArrayList<>();
        Cursor c = getReadableDatabase().query(TABLE_FOLDERS, null, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                folders.add(new ImageFolder(c.getString(0), c.getString(1), c.getInt(2)));
            }
        } finally {
            c.close();
        }
        return folders;
    }

    public ArrayList<Music> queryMusic() {
        ArrayList<Music> music = new ArrayList<>();
        Cursor c = getReadableDatabase().query(TABLE_MUSIC, null, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                music.add(new Music(c.getString(0), c.getLong(1)));
            }
        } finally {
            c.close();
        }
        return music;
    }

    public Observable<ArrayList<String>> queryPathsAsync(final String key) {
        return async(new Callable<ArrayList<String>>() {
            @Override
            public ArrayList<String> call() {
                return queryPaths(key);
            }
        });
    }

    public Observable<ArrayList<ImageFolder>> queryImageFoldersAsync() {
        return async(new Callable<ArrayList<ImageFolder>>() {
            @Override
            public ArrayList<ImageFolder> call() {
                return queryImageFolders();
            }
        });
    }

    public Observable<ArrayList<Music>> queryMusicAsync() {
        return async(new Callable<ArrayList<Music>>() {
            @Override
            public ArrayList<Music> call() {
                return queryMusic();
            }
        });
    }

    private static <T> Observable<T> async(Callable<T> query) {
        return Observable.fromCallable(query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Replaces the paths cached under key. */
    public synchronized void savePaths(String key, List<String> paths) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE_PATHS, "key = ?", new String[]{key});
            for (String path : paths) {
                insertPath(db, key, path);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void saveImageFolders(List<ImageFolder> folders) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE_FOLDERS, null, null);
            for (ImageFolder folder : folders) {
                ContentValues values = new ContentValues();
                values.put("path", folder.path);
                values.put("first_image", folder.firstImagePath);
                values.put("count", folder.count);
                db.insert(TABLE_FOLDERS, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void saveMusic(List<Music> music) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE_MUSIC, null, null);
            for (Music item : music) {
                ContentValues values = new ContentValues();
                values.put("path", item.url);
                values.put("size", item.size);
                db.insert(TABLE_MUSIC, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    static void insertPath(SQLiteDatabase db, String key, String path) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("path", path);
        db.insert(TABLE_PATHS, null, values);
    }
}
