package com.ralrobex.filemanager.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.ralrobex.filemanager.bean.AppProcessInfo;
import com.ralrobex.filemanager.bean.ComparatorApp;
import com.jaredrummler.android.processes.AndroidProcesses;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Manager class to interact with processes.
 *
 * @see AppProcessInfo
 */
public class ProcessManager {

    /**
     * Set once by init and never replaced. get throws until then.
     */
    public static ProcessManager instance;

    public Context context;
    public PackageManager packageManager;
    public ActivityManager activityManager;
    public ActivityManager.MemoryInfo memoryInfo;

    public List<AppProcessInfo> processes;
    public List<AppProcessInfo> appProcesses;

    /**
     * Keeps the context exactly as passed for the life of the instance. processes is created only
     * here and is later cleared and refilled, so getProcesses always hands out the same list
     * object.
     */
    public ProcessManager(Context context) {
        this.context = context;
        processes = new ArrayList<>();
        packageManager = this.context.getPackageManager();
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        memoryInfo = new ActivityManager.MemoryInfo();
    }

    /**
     * Initialize the manager, so that you can call
     * {@link ProcessManager#get()}
     * later.
     */
    public static void init(Context context) {
        // Not synchronized. Only the first call creates the instance, and contexts from later
        // calls are ignored.
        if(instance == null) {
            instance = new ProcessManager(context);
        }
    }

    /**
     * @throws IllegalStateException if ProcessManager isn't initialized.
     */
    public static ProcessManager get() {
        if (instance == null) {
            throw new IllegalStateException("You must be init ProcessManager first");
        }
        return instance;
    }

    /**
     * Get scanned processes information
     */
    public List<AppProcessInfo> getProcesses() {
        // Returns the live list, not a copy. The next scanProcesses clears and refills it.
        return processes;
    }

    /**
     * Query running processes in background
     *
     * @return single observable
     */
    public Observable<List<AppProcessInfo>> queryProcessesAsync() {
        // Each subscription runs a fresh scan on the given scheduler and delivers the result on
        // the main thread.
        return Observable.create(new ObservableOnSubscribe<List<AppProcessInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AppProcessInfo>> emitter) throws Exception {
                emitter.onNext(scanProcesses());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * According to the running process, query information
     * Combine with the same application process.
     */
    public List<AppProcessInfo> scanProcesses() {
        appProcesses = new ArrayList<>();

        int preUid = 0;

        List<ActivityManager.RunningAppProcessInfo> mActivityProcess =
                AndroidProcesses.getRunningAppProcessInfo(context);
        for (ActivityManager.RunningAppProcessInfo process : mActivityProcess) {
            if (!process.processName.equals(AppUtils.getAppPackageName())) {
                AppProcessInfo info = new AppProcessInfo(process.processName, process.pid, process.uid);

                Drawable appIcon;
                String appName;
                try {
                    // The process name is looked up as a package name. A process named like
                    // "pkg:service" has no such package and ends up in the catch.
                    ApplicationInfo packageInfo = packageManager.getApplicationInfo(process.processName, 0);
                    //Judging whether it is a system application.
                    boolean isSys = (packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                    if (isSys) {
                        info.setSystem(true);
                    } else {
                        info.setSystem(false);
                    }
                    //Get the procedure class in the general process.
                    appIcon = packageInfo.loadIcon(packageManager) == null ?
                            ContextCompat.getDrawable(context, R.drawable.ic_launcher)
                            : packageInfo.loadIcon(packageManager);
                    appName = packageInfo.loadLabel(packageManager).toString();

                    info.setIcon(appIcon);
                    info.setAppName(appName);
                } catch (PackageManager.NameNotFoundException e) {
                    //Get special procedures.
                    if (process.processName.contains(":")) {
                        // Uses the part before the colon, e.g. "com.example:push" gives
                        // "com.example". This is matched against the process names of installed
                        // apps.
                        ApplicationInfo info1 = findApplicationInfo(process.processName.split(":")[0]);
                        if (info1 != null){
                            info.setIcon(info1.loadIcon(packageManager));
                        } else {
                            info.setIcon(context.getResources().getDrawable(R.drawable.ic_launcher));
                        }

                    }
                    // Any process whose name is not a package is marked as system, so it is
                    // dropped before the returned list is built.
                    info.setSystem(true);
                    info.setAppName(process.processName);
                }

                //Gets the memory size.
                Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[]{process.pid});
                // getTotalPrivateDirty reports kilobytes, and times 1024 gives bytes. For example,
                // 2048 kB becomes 2,097,152.
                info.setMemory(memoryInfo[0].getTotalPrivateDirty() * 1024);

                // Only non-system processes take part in the UID merge below.
                if (!info.isSystem()) appProcesses.add(info);
            }
        }

        //Order by UID. The same is in one side.
        ComparatorApp cmp = new ComparatorApp();
        // The merge below depends on equal UIDs being adjacent after this sort.
        Collections.sort(appProcesses, cmp);

        //Loop through the given list
        int indexInfo = -1;

        // Processes that share a UID collapse into the first one seen. That entry keeps its name
        // and icon and gains the others' memory. For example, two UID 10050 entries of 3 MB and 2
        // MB become one 5 MB entry.
        processes.clear();
        for (AppProcessInfo info : appProcesses) {
            if (preUid == info.getUid()) {
                // indexInfo always points at the last entry added, which is the one whose UID is
                // preUid.
                AppProcessInfo tempInfo = processes.get(indexInfo);
                AppProcessInfo temp = processes.get(indexInfo);
                temp.setMemory(tempInfo.getMemory() + info.getMemory());
            } else {
                indexInfo++;
                processes.add(info);
                preUid = info.getUid();
            }
        }

        return processes;
    }

    /**
     * Release all the running process memory, free up memory.
     *
     * @return all released memory
     */
    public long releaseAllMemory() {
        // Free memory is read before the kills and again after, and the result is the difference.
        // It can be zero or negative if other apps allocate in between. For example, 800 MB before
        // and 950 MB after returns 150 MB.
        activityManager.getMemoryInfo(memoryInfo);
        long availMemBefore = memoryInfo.availMem;

        // Rescans so that only currently running non-system processes are killed. This also
        // refills the list returned by getProcesses.
        List<AppProcessInfo> allProcess = scanProcesses();
        for (AppProcessInfo process : allProcess) {
            killProcess(process.getProcessName());
        }
        activityManager.getMemoryInfo(memoryInfo);
        long availMemAfter = memoryInfo.availMem;
        return availMemAfter - availMemBefore;
    }

    /**
     * Release all processes memory, return in async way
     *
     * @return all released memory in observable
     */
    public Observable<Long> releaseAllMemoryAsync() {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                emitter.onNext(releaseAllMemory());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Interface to end processes.
     */
    public void killProcess(String packName) {
        String pName = null;
        try {
            // killBackgroundProcesses takes a package name, so a ":suffix" process name is cut
            // back to its package. This kills every background process of that package, not just
            // the one named.
            if (packName.contains(":")) {
                pName = packName.split(":")[0];
            } else {
                pName = packName;
            }
            activityManager.killBackgroundProcesses(pName);
        } catch (Exception e) {
            // Failures, such as a missing kill permission, are only logged, and the caller sees no
            // error.
            e.printStackTrace();
        }
    }

    /**
     * Release a single process memory.
     *
     * @param processName process name need release
     * @return return released memory
     */
    public long releaseMemory(String processName) {
        // Uses the same before-and-after measurement as releaseAllMemory, here for a single
        // process.
        activityManager.getMemoryInfo(memoryInfo);
        long availMemBefore = memoryInfo.availMem;
        try {
            killProcess(processName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activityManager.getMemoryInfo(memoryInfo);
        long availMemAfter = memoryInfo.availMem;
        return availMemAfter - availMemBefore;
    }

    /**
     * Supplement the specified process, find ApplicationInfo (you can find the corresponding icon)
     *
     * @param name package name
     */
    public ApplicationInfo findApplicationInfo(String name) {
        // A null name yields null. Matching is against processName rather than packageName, and
        // every call walks all installed applications.
        if (name == null) return null;
        for (ApplicationInfo info : packageManager
                .getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES)) {
            if (name.equals(info.processName)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Kill single process and return released memory in async way.
     *
     * @param processName process name to be released
     * @return single observable
     */
    public Observable<Long> releaseProcessMemoryAsync(final String processName) {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                emitter.onNext(releaseMemory(processName));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Kill multipe process and return released memory in async way.
     *
     * @param processNames processes name set to be released
     * @return single observable
     */
    public Observable<Long> releaseProcessesMemoryAsync(final Set<String> processNames) {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                // Each difference is measured separately, so the total can include memory changes
                // caused by unrelated processes.
                long totalSize = 0;
                for (String proc : processNames) {
                    totalSize += releaseMemory(proc);
                }
                emitter.onNext(totalSize);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
