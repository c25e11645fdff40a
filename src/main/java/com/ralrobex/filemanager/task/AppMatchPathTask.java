/*
 * Finds app_paths rows whose pkgs column contains any of the given strings, querying on a worker
 * thread and handing the list to onMatched on the main thread. The nested builder writes one LIKE
 * placeholder per argument, joined with or. bindArgs fills the placeholders in the same order from
 * the same array, so the SQL and the values line up.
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

public class AppMatchPathTask extends AsyncTask<String,String,List<ApkEntity>> {
    public IMatchCallBack callback;
    public ApkPathDao apkPathDao = PkgsDatabase.getInstance().apkPathDao();

    public AppMatchPathTask(IMatchCallBack callback){
        this.callback = callback;
    }

    @Override
    public List<ApkEntity> doInBackground(String... args) {
        callback.onBegin();
        List<ApkEntity> out = new ArrayList<>();
        // With no arguments the query is skipped, and onMatched receives an empty list.
        if(args != null && args.length > 0){
            SimpleSqliteQueryBuilder builder = new SimpleSqliteQueryBuilder(args);
            String sql = builder.build();

            List<ApkEntity> list = apkPathDao.queryRaw(new SimpleSQLiteQuery(sql, builder.bindArgs()));

            out.addAll(list);
        }

        return out;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        callback.onCancel();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onPostExecute(List<ApkEntity> s) {
        super.onPostExecute(s);
        callback.onMatched(s);
    }



    static class SimpleSqliteQueryBuilder{
        public String query = "select distinct * from app_paths ";
        public String[] pkgs;
        public SimpleSqliteQueryBuilder(String... args){
            pkgs = args;
            appendConditions();
        }

        /**
         * Example: for "com.a" and "com.b" the query becomes select distinct * from app_paths
         * where  app_paths.pkgs like ?  or  app_paths.pkgs like ?. Only the constructor calls
         * this; a second call would append placeholders without matching values.
         */
        public void appendConditions(){
            for(int i = 0; i < pkgs.length; i++){
                if(i > 0 )
                    query += " or ";
                else
                    query += " where ";
                // package names are passed as bind arguments, see bindArgs()
                query += " app_paths.pkgs like ? ";
            }
        }

        public Object[] bindArgs(){
            Object[] bindArgs = new Object[pkgs.length];
            for(int i = 0; i < pkgs.length; i++){
                // The surrounding % signs make each value a substring match; an underscore or
                // percent sign inside a package name also acts as a LIKE wildcard.
                bindArgs[i] = "%" + pkgs[i] + "%";
            }
            return bindArgs;
        }

        public String build(){
            return query;
        }
    }
}
