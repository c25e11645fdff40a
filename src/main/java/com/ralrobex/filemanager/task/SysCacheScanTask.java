/*
 * Scans every installed app for its cache size and reports the results through an
 * ISysScanCallBack. doInBackground lists the apps and handles each one by API level. From API 26
 * it queries StorageStatsManager directly. Below that it asks PackageManager, through reflection,
 * to deliver PackageStats to a shared observer. Both paths add non-empty items to junkInfos and
 * totalSize and increase processedCount; the call that brings processedCount up to totalCount
 * wraps the list in one group item and sends it with onResult. A timer started in onPreExecute
 * sends onTimeout if scanning is still set after 30 seconds.
 */
package com.ralrobex.filemanager.task;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;
import android.os.Build;
import android.os.RemoteException;
import android.support.annotation.RequiresApi;

import com.ralrobex.filemanager.AppContext;
import com.ralrobex.filemanager.bean.JunkInfo;
import com.ralrobex.filemanager.manager.R;
import com.ralrobex.filemanager.task.callback.ISysScanCallBack;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SysCacheScanTask extends AsyncTask<Void, Void, Void> {
    /**
     * Number of installed apps. processedCount is compared with it so that onResult fires only on
     * the final count, which is why it is set before any query starts.
     */
    public int    totalCount;
    public long   totalSize     = 0L;
    public ISysScanCallBack                    callback;
    /**
     * Holds only items whose cache size is above zero, while onItemFound also receives the
     * zero-size items.
     */
    public ArrayList<JunkInfo> junkInfos;
    public HashMap<String, String> packageLabels;
    /**
     * Goes up once per attempted query on API 26 and up, and once per delivered observer answer
     * below it.
     */
    public int                 processedCount;
    public boolean scanning = true;
    /**
     * Stays null below API 26, where queryStorageStats is never called.
     */
    public StorageStatsManager storageStatsManager = null;

    public SysCacheScanTask(ISysScanCallBack iSysScanCallBack) {

        this.callback = iSysScanCallBack;
        if (Build.VERSION.SDK_INT >= 26) {
            storageStatsManager = (StorageStatsManager) AppContext.getApplication().getSystemService(Context.STORAGE_STATS_SERVICE);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // Reports a timeout if the scan is still running when the timer fires.
        Observable.timer(30000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // scanning is cleared at the end of doInBackground, so a loop that finished within
                // the 30 seconds sends no timeout; below API 26 the loop ends once all requests
                // are sent, not once they are answered.
                if (scanning) {
                    callback.onTimeout();
                }
            }
        });
    }

    @Override
    public Void doInBackground(Void... params) {
        // Callbacks made from here run on the AsyncTask worker thread, not the main thread.
        callback.onBegin();
        // Cancellation is checked only once here; after this point only requestPackageSize checks
        // it again, once per app.
        if (isCancelled()) {
            callback.onCancel();
            return null;
        }
        PackageManager packageManager = AppContext.getApplication().getPackageManager();
        List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(256);
        PackageStatsObserver packageStatsObserver = new PackageStatsObserver();
        // Example: with 3 apps, the third processed app is the one that triggers onResult.
        totalCount = installedApplications.size();
        this.junkInfos = new ArrayList<>();
        this.packageLabels = new HashMap<>();
        for (int i = 0; i < this.totalCount; i++) {
            ApplicationInfo applicationInfo = installedApplications.get(i);
            this.packageLabels.put(applicationInfo.packageName, packageManager.getApplicationLabel(applicationInfo).toString());
            // Below API 26, sizes arrive later through packageStatsObserver; from API 26, each
            // query returns before the loop moves on.
            if (Build.VERSION.SDK_INT < 26) {
                requestPackageSize(applicationInfo.packageName, packageStatsObserver);
            } else {
                queryStorageStats(applicationInfo);
            }
        }
        scanning = false;
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void queryStorageStats(ApplicationInfo applicationInfo) {
        try {
            Context context = AppContext.getApplication();
            PackageManager pm = context.getPackageManager();
            // Looks up the app info again to get storageUuid, the storage volume that
            // queryStatsForUid needs along with the app's uid.
            ApplicationInfo appInfo = pm.getApplicationInfo(applicationInfo.packageName, 0);
            StorageStats storageStats = storageStatsManager.queryStatsForUid(appInfo.storageUuid, applicationInfo.uid);
            if (storageStats != null) {
                JunkInfo item = new JunkInfo();
                // Size is cache bytes only, e.g. 2 MB cache and 5 MB data gives 2 MB.
                item.setPackageName(applicationInfo.packageName).setName(applicationInfo.packageName).setSize(storageStats.getCacheBytes());
                // An item with a zero size is not kept in the list, but it is still passed to
                // onItemFound below.
                if (item.getSize() > 0) {
                    this.junkInfos.add(item);
                    this.totalSize += item.getSize();
                }
                callback.onItemFound(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Counted whether or not the query succeeded (an app without usage access throws), so the
        // last package always sends the result.
        this.processedCount++;
        if (this.processedCount == this.totalCount) {
            JunkInfo groupItem = new JunkInfo();
            groupItem.setName(AppContext.getApplication().getString(R.string.system_cache)).setSize(totalSize).setChildren(this.junkInfos).setVisible(true).setChild(false).isCheck(false);
            ArrayList<JunkInfo> groupItems = new ArrayList<>();
            groupItems.add(groupItem);
            callback.onResult(groupItems);
        }
    }

    // getPackageSizeInfo is hidden, so it is called through reflection.
    private void requestPackageSize(String packageName, IPackageStatsObserver.Stub stub) {
        if (!isCancelled()) {
            try {
                Context context = AppContext.getApplication();
                PackageManager pm = context.getPackageManager();
                // If the reflective lookup or call fails, the error is printed and no size request
                // is made for this package.
                Method declaredMethod = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(pm, packageName, stub);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One instance serves every package and does the same bookkeeping as queryStorageStats, but
     * for answers the system delivers to it.
     */
    private class PackageStatsObserver extends IPackageStatsObserver.Stub {

        @Override
        public void onGetStatsCompleted(PackageStats packageStats, boolean succeeded) throws RemoteException {
            // Counted before the success check, so a failed answer still moves the count toward
            // totalCount.
            processedCount++;
            if (succeeded && packageStats != null) {
                JunkInfo item = new JunkInfo();
                // Example: 3 MB of internal cache plus 1 MB of external cache gives a 4 MB item.
                item.setPackageName(packageStats.packageName).setName(packageStats.packageName).setSize(packageStats.cacheSize + packageStats.externalCacheSize);
                if (item.getSize() > 0) {
                    junkInfos.add(item);
                    totalSize += item.getSize();
                }
                callback.onItemFound(item);
            }
            if (processedCount == totalCount) {
                JunkInfo groupItem = new JunkInfo();
                groupItem.setName(AppContext.getApplication().getString(R.string.system_cache)).setSize(totalSize).setChildren(junkInfos).setVisible(true).setChild(false).isCheck(false);
                ArrayList<JunkInfo> groupItems = new ArrayList<>();
                groupItems.add(groupItem);
                callback.onResult(groupItems);
            }
        }
    }
}
