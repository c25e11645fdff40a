/*
 * Concrete ApkPathDao over a RoomDatabase, written in Room's generated style. Insert and update go
 * through adapters that bind id, pkgs, mrks and regexPkgs, and the fixed queries map each cursor
 * row back to an ApkEntity. Raw queries use a lenient reader that tolerates missing columns. The
 * two converter instances turn the three list fields into JSON text and back, with pkgs and
 * regexPkgs both using PkgsConverter. Each method runs in its own transaction, which commits only
 * after setTransactionSuccessful, so an exception partway through rolls back the whole call.
 */
package com.ralrobex.filemanager.apk_path;

import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class ApkPathDao_Impl extends ApkPathDao {
    /**
     * Every statement and transaction below runs on this database.
     */
    public final RoomDatabase database;
    /**
     * Reused across insertAll calls; its bind fills one row per executed insert.
     */
    public final EntityInsertionAdapter __insertionAdapterOfApkEntity;
    public final PkgsConverter pkgsConverter = new PkgsConverter();
    public final MrksConverter mrksConverter = new MrksConverter();
    /**
     * Binds the full row, then the id again for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfApkEntity;
    /**
     * Shared delete statement without parameters; each use must acquire it and later release it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ApkPathDao_Impl(RoomDatabase database) {
        this.database = database;
        // The SQL text comes from createQuery and the values for each entity from bind.
        __insertionAdapterOfApkEntity = new EntityInsertionAdapter<ApkEntity>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes bind indexes 1 to 4 below. OR ABORT makes a key
                // clash throw, which rolls back the surrounding insertAll transaction.
                return "INSERT OR ABORT INTO `app_paths`(`id`,`pkgs`,`mrks`,`regexPkgs`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ApkEntity value) {
                stmt.bindLong(1, value.id);

                // Through Gson, a null list becomes the JSON text null, which reads back as a null
                // list.
                String _tmp = pkgsConverter.serialize(value.getPkgs());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                String _tmp_1 = mrksConverter.serialize(value.getMrks());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }

                // regexPkgs is also a List<String>, so it shares the pkgs converter.
                String pkgs = pkgsConverter.serialize(value.getRegexPkgs());
                if (pkgs == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, pkgs);
                }

            }
        };

        __updateAdapterOfApkEntity = new EntityDeletionOrUpdateAdapter<ApkEntity>(database) {
            @Override
            public String createQuery() {
                // Index 5 repeats the id for the WHERE clause, so the row is found by id and the
                // id is rewritten to the same value; an entity whose id matches no row changes
                // nothing.
                return "UPDATE OR ABORT `app_paths` SET `id` = ?,`pkgs` = ?,`mrks` = ?,`regexPkgs` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ApkEntity value) {
                stmt.bindLong(1, value.id);
                final String _tmp = pkgsConverter.serialize(value.getPkgs());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1 = mrksConverter.serialize(value.getMrks());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }

                String pkgs = pkgsConverter.serialize(value.getRegexPkgs());
                if (pkgs == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, pkgs);
                }

                stmt.bindLong(5, value.id);
            }
        };

        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM app_paths";
                return _query;
            }
        };
    }

    @Override
    public long[] insertAll(List<ApkEntity> pathList) {
        database.beginTransaction();
        try {
            long[] _result = __insertionAdapterOfApkEntity.insertAndReturnIdsArray(pathList);
            database.setTransactionSuccessful();

            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int updateAll(List<ApkEntity> pathList) {
        database.beginTransaction();
        try {
            int _total = 0;
            _total += __updateAdapterOfApkEntity.handleMultiple(pathList);
            database.setTransactionSuccessful();

            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<ApkEntity> getAll() {
        final String _sql = "SELECT * FROM app_paths";
        // Pooled query with zero bind arguments; it must be released after use, which the inner
        // finally does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.beginTransaction();
        try {
            final Cursor _cursor = this.database.query(_statement);
            try {
                final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                final int _cursorIndexOfPkgs = _cursor.getColumnIndexOrThrow("pkgs");
                final int _cursorIndexOfMrks = _cursor.getColumnIndexOrThrow("mrks");
                final int regexPkgs = _cursor.getColumnIndexOrThrow("regexPkgs");
                // Sized to the row count, so the list never grows while it is being filled.
                final List<ApkEntity> _result = new ArrayList<ApkEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ApkEntity _item;
                    _item = new ApkEntity();
                    _item.id = _cursor.getLong(_cursorIndexOfId);
                    // Each column string is turned back into a list by the matching converter; a
                    // NULL column gives a null list.
                    final String pkgs = _cursor.getString(_cursorIndexOfPkgs);
                    _item.setPkgs(pkgsConverter.deserialize(pkgs));
                    final String _tmpMrks;
                    _tmpMrks = _cursor.getString(_cursorIndexOfMrks);
                    _item.setMrks(mrksConverter.deserialize(_tmpMrks));

                    String _tmpregexPkgs = _cursor.getString(regexPkgs);
                    _item.setRegexPkgs(pkgsConverter.deserialize(_tmpregexPkgs));

                    _result.add(_item);
                }
                // Commits the read-only transaction; the finally blocks close the cursor and
                // release the pooled query whether or not mapping throws.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<ApkEntity> findByPkgLike(String appName) {
        final String _sql = "SELECT distinct * FROM app_paths WHERE pkgs LIKE ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (appName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, appName);
        }
        this.database.beginTransaction();
        try {
            final Cursor _cursor = this.database.query(_statement);
            try {
                final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                final int _cursorIndexOfPkgs = _cursor.getColumnIndexOrThrow("pkgs");
                final int _cursorIndexOfMrks = _cursor.getColumnIndexOrThrow("mrks");
                final int regexPkgs = _cursor.getColumnIndexOrThrow("regexPkgs");
                final List<ApkEntity> _result = new ArrayList<ApkEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ApkEntity _item;
                    _item = new ApkEntity();
                    _item.id = _cursor.getLong(_cursorIndexOfId);
                    final String pkgs = _cursor.getString(_cursorIndexOfPkgs);
                    _item.setPkgs(pkgsConverter.deserialize(pkgs));
                    final String _tmpMrks;
                    _tmpMrks = _cursor.getString(_cursorIndexOfMrks);
                    _item.setMrks(mrksConverter.deserialize(_tmpMrks));

                    String _tmpregexPkgs = _cursor.getString(regexPkgs);
                    _item.setRegexPkgs(pkgsConverter.deserialize(_tmpregexPkgs));
                    _result.add(_item);
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<ApkEntity> queryRawObserved(SupportSQLiteQuery query) {
        database.beginTransaction();
        try {
            final Cursor _cursor = database.query(query);
            try {
                final List<ApkEntity> _result = new ArrayList<ApkEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ApkEntity _item;
                    _item = readEntity(_cursor);
                    _result.add(_item);
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<ApkEntity> queryRaw(SupportSQLiteQuery query) {
        database.beginTransaction();
        try {
            final Cursor _cursor = database.query(query);

            try {
                final List<ApkEntity> _result = new ArrayList<ApkEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ApkEntity _item;
                    _item = readEntity(_cursor);
                    _result.add(_item);
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Lenient row mapper for raw queries. A column missing from the select has index -1 and its
     * field keeps its default: for example, SELECT id FROM app_paths yields entities with only id
     * set and every list null.
     */
    private ApkEntity readEntity(Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfBuPaths = cursor.getColumnIndex("pkgs");
        final int _cursorIndexOfCaPaths = cursor.getColumnIndex("mrks");
        final int regexPkgs = cursor.getColumnIndex("regexPkgs");
        final ApkEntity _entity;
        _entity = new ApkEntity();
        if (_cursorIndexOfId != -1) {
            _entity.id = cursor.getLong(_cursorIndexOfId);
        }
        if (_cursorIndexOfBuPaths != -1) {
            final String pkgs = cursor.getString(_cursorIndexOfBuPaths);
            _entity.setPkgs(pkgsConverter.deserialize(pkgs));
        }
        if (_cursorIndexOfCaPaths != -1) {
            final String mrks = cursor.getString(_cursorIndexOfCaPaths);
            _entity.setMrks(mrksConverter.deserialize(mrks));
        }
        if (regexPkgs != -1) {
            final String regexPkgs1 = cursor.getString(regexPkgs);
            _entity.setRegexPkgs(pkgsConverter.deserialize(regexPkgs1));
        }

        return _entity;
    }

    @Override
    public List<ApkEntity> getDefault() {
        final String _sql = "SELECT * FROM app_paths WHERE id == 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.beginTransaction();
        try {
            final Cursor _cursor = this.database.query(_statement);
            try {
                final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                final int _cursorIndexOfPkgs = _cursor.getColumnIndexOrThrow("pkgs");
                final int _cursorIndexOfMrks = _cursor.getColumnIndexOrThrow("mrks");
                final int regexPkgs = _cursor.getColumnIndexOrThrow("regexPkgs");
                final List<ApkEntity> _result = new ArrayList<ApkEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ApkEntity _item;
                    _item = new ApkEntity();
                    _item.id = _cursor.getLong(_cursorIndexOfId);
                    final String pkgs = _cursor.getString(_cursorIndexOfPkgs);
                    _item.setPkgs(pkgsConverter.deserialize(pkgs));
                    final String _tmpMrks;
                    _tmpMrks = _cursor.getString(_cursorIndexOfMrks);
                    _item.setMrks(mrksConverter.deserialize(_tmpMrks));

                    String _tmpregexPkgs = _cursor.getString(regexPkgs);
                    _item.setRegexPkgs(pkgsConverter.deserialize(_tmpregexPkgs));
                    _result.add(_item);
                }
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }
}
