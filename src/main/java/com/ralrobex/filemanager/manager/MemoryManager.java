package com.ralrobex.filemanager.manager;

import android.app.ActivityManager;
import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * Memory manager: the device's available and total memory, in bytes.
 */
public class MemoryManager {

    public static MemoryManager instance;

    public ActivityManager activityManager;

    public static void init(Context context) {
        if (instance == null) {
            instance = new MemoryManager(context);
        }
    }

    public static MemoryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must be init MemoryManager first");
        }
        return instance;
    }

    public MemoryManager(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public ActivityManager.MemoryInfo getMemoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        return info;
    }

    public Observable<Long> observeAvailableMemory() {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                return getMemoryInfo().availMem;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Long> observeTotalMemory() {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                return getMemoryInfo().totalMem;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
