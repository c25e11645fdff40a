/*
 * Finds app records whose stored path data mentions each given path. It runs one raw query per
 * path on a background thread and returns all rows together. The nested builder assembles each SQL
 * string, and matches and cancellation reach the caller through the callback.
 */
package com.ralrobex.filemanager.task;

import android.arch.persistence.db.SimpleSQLiteQuery;
import android.os.AsyncTask;

import com.ralrobex.filemanager.apk_path.ApkEntity;
import com.ralrobex.filemanager.apk_path.ApkPathDao;
import com.ralrobex.filemanager.apk_path.PkgsDatabase;
import com.ralrobex.filemanager.task.callback.IMatchCallBack;

import java.util.ArrayList;
import java.util.List;

public class PathMatchAppTask extends AsyncTask<String, String, List<ApkEntity>> {
    public IMatchCallBack callback;
    public ApkPathDao apkPathDao = PkgsDatabase.getInstance().apkPathDao();

    public PathMatchAppTask(IMatchCallBack callback) {
        this.callback = callback;
    }

    @Override
    public List<ApkEntity> doInBackground(String... paths) {
        // onBegin is called from the worker thread.
        callback.onBegin();
        List<ApkEntity> result = new ArrayList<>();
        // Null or empty input yields an empty list. A row matching several paths appears once for
        // each path it matches.
        if (paths != null && paths.length > 0) {
            for (String path : paths) {
                String sql = new SimpleSqliteQueryBuilder(path).getSql();
                List<ApkEntity> list = apkPathDao.queryRaw(new SimpleSQLiteQuery(sql));
                result.addAll(list);
            }
        }
        return result;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        callback.onCancel();
    }

    @Override
    public void onPostExecute(List<ApkEntity> apkEntities) {
        super.onPostExecute(apkEntities);
        callback.onMatched(apkEntities);
    }

    static class SimpleSqliteQueryBuilder {
        /**
         * The fixed prefix requires the mrks column to contain SDCARD and ends at the second LIKE,
         * whose operand appendPathClause supplies.
         */
        public String sql = "SELECT * FROM app_paths WHERE app_paths.mrks like \"%SDCARD%\"  AND app_paths.mrks  like ";
        public String path;

        public SimpleSqliteQueryBuilder(String path) {
            this.path = path;
            appendPathClause();
        }

        public void appendPathClause() {
            // 转义单引号,防止路径破坏 SQL 语句
            String escapedPath = String.valueOf(path).replace("'", "''");
            // Wraps the path as a "value":"<path>" fragment between % wildcards, so /a/b gives
            // '%"value":"/a/b"%'. The constructor calls this once, and each further call would
            // append another operand.
            sql = sql + "\'%\"value\":\"" + escapedPath + "\"%\'";
        }

        public String getSql() {
            return sql;
        }
    }
}
