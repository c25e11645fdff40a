package com.ralrobex.filemanager.manager;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ralrobex.clean.filemanager.util.SortUtil;
import com.ralrobex.filemanager.bean.Music;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Music manager: queries MediaStore.Audio.Media, the same way VideoManager queries videos.
 */
public class MusicManager {

    public static MusicManager instance;

    public Context context;

    public static void init(Context context) {
        if (instance == null) {
            instance = new MusicManager(context);
        }
    }

    public static MusicManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must be init MusicManager first");
        }
        return instance;
    }

    public MusicManager(Context context) {
        this.context = context;
    }

    public ArrayList<Music> queryMusic(SortUtil.SortMethod method) {
        ArrayList<Music> music = new ArrayList<>();
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE};
        Cursor c = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, SortUtil.getSortOrder(method));
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    music.add(new Music(c.getString(0), c.getLong(1)));
                }
            } finally {
                c.close();
            }
        }
        return music;
    }

    public Observable<ArrayList<Music>> observeMusic(final SortUtil.SortMethod method) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<Music>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Music>> emitter) throws Exception {
                emitter.onNext(queryMusic(method));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
