/*
 * Room data-access contract for app_paths: bulk insert, update and delete, full and raw queries,
 * and a LIKE search on the stored package JSON. loadInitialData registers a background listener
 * that fills the table from the bundled config/app_path.json once a DataBaseCreateEvent is posted.
 * It must run before that event is posted, because RxBus does not replay events.
 */
package com.ralrobex.filemanager.apk_path;

import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.RawQuery;
import android.arch.persistence.room.Transaction;
import android.arch.persistence.room.Update;

import com.ralrobex.clean.filemanager.util.RxBus.Callback;
import com.ralrobex.clean.filemanager.util.RxBus.RxBus;
import com.ralrobex.filemanager.AppContext;
import com.ralrobex.filemanager.event.DataBaseCreateEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

@Dao
public abstract class ApkPathDao {

    @Insert
    @Transaction
    public abstract long[] insertAll(List<ApkEntity> pathList);

    @Transaction
    @Update
    public abstract int updateAll(List<ApkEntity> pathList);

    @Query("SELECT * FROM app_paths")
    @Transaction
    public abstract List<ApkEntity> getAll();

    @Query("DELETE FROM app_paths")
    @Transaction
    public abstract void deleteAll();

    @RawQuery(observedEntities = ApkEntity.class)
    @Transaction
    public abstract List<ApkEntity> queryRaw(SupportSQLiteQuery query);

    /**
     * The pattern is matched against the JSON text of pkgs, so callers supply their own wildcards:
     * for example, %foo% matches a row whose pkgs is ["foo.bar"].
     */
    @Query("SELECT distinct * FROM app_paths WHERE pkgs LIKE :appName ")
    @Transaction
    public abstract List<ApkEntity> findByPkgLike(String appName);


    public void loadInitialData() {
        // The listener is filed under DataBaseCreateEvent.class, so calling unsubscribe with that
        // key removes it.
        RxBus.getInstance().subscribeBackground(DataBaseCreateEvent.class, new Callback<DataBaseCreateEvent>() {
            @Override
            public void onEvent(DataBaseCreateEvent o) {
                try (InputStreamReader reader = new InputStreamReader(AppContext.getApplication().getAssets().open("config/app_path.json"))) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ApkEntity>>() {
                    }.getType();
                    List<ApkEntity> list = gson.fromJson(reader, type);
                    // The whole parsed list goes in through one transactional insertAll.
                    insertAll(list);
                } catch (Exception e) {
                    // A read, parse or insert error is printed and swallowed, and no rows from
                    // this load are kept.
                    e.printStackTrace();
                }
            }
        });

        // Runs getDefault on a thread of its own rather than on the caller's thread.
        new Thread(this::getDefault).start();
    }

    @Transaction
    @Query("SELECT * FROM app_paths WHERE id == 0")
    public abstract List<ApkEntity> getDefault();

    /**
     * Same shape as queryRaw; rows are mapped by the lenient reader in the implementation.
     */
    @RawQuery(observedEntities = ApkEntity.class)
    @Transaction
    public abstract List<ApkEntity> queryRawObserved(SupportSQLiteQuery query);
}
