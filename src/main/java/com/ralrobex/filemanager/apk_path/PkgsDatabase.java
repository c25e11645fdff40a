package com.ralrobex.filemanager.apk_path;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.support.annotation.NonNull;

import com.ralrobex.clean.filemanager.util.RxBus.RxBus;
import com.ralrobex.filemanager.AppContext;
import com.ralrobex.filemanager.event.DataBaseCreateEvent;

/**
 * The app-path database (file PathFlags.dbFileName). When the file is first created it posts
 * DataBaseCreateEvent, on which ApkPathDao.loadInitialData seeds it from assets/config/app_path.json.
 */
@Database(entities = {ApkEntity.class}, version = 1, exportSchema = false)
public abstract class PkgsDatabase extends RoomDatabase {

    private static volatile PkgsDatabase instance;

    public abstract ApkPathDao apkPathDao();

    public static PkgsDatabase getInstance() {
        if (instance == null) {
            synchronized (PkgsDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(AppContext.getApplication(), PkgsDatabase.class, PathFlags.dbFileName)
                            .addCallback(new Callback() {
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    RxBus.getInstance().post(new DataBaseCreateEvent());
                                }
                            })
                            .build();
                    instance.apkPathDao().loadInitialData();
                }
            }
        }
        return instance;
    }
}
