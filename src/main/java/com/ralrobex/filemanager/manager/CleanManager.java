/*
 * Deletes files and clears app caches, each as a blocking boolean method plus an Observable
 * wrapper that runs it on Schedulers.io() and delivers the single result on the main thread. The
 * singleton keeps only the application context, so holding it does not keep an activity alive.
 * Loading the class installs a process-wide RxJava error handler that just prints stack traces.
 */
package com.ralrobex.filemanager.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.ralrobex.clean.filemanager.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class CleanManager {

    public Context context;
    public static CleanManager instance;

    static {
        // Errors RxJava cannot deliver, including those from subscriptions given no error
        // consumer, reach this handler and are printed instead of going to the thread's
        // uncaught-exception handler.
        RxJavaPlugins.setErrorHandler((Consumer<Throwable>) Throwable::printStackTrace);
    }

    public CleanManager(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * Double-checked locking: only the first call creates the instance, and only its context is
     * kept.
     */
    public static void init(Context ctx) {
        if (instance == null) {
            synchronized (CleanManager.class) {
                if (instance == null) {
                    instance = new CleanManager(ctx);
                }
            }
        }
    }

    public static CleanManager getInstance() {
        if (instance == null)
            throw new IllegalStateException("You must be init CleanManager first");
        return instance;
    }

    public Observable<Boolean> observeCleanFiles(final List<String> paths) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(cleanFiles(paths));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> observeClearPackageCaches(final List<String> pkgs) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(clearPackageCaches(pkgs));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Deletes in list order. The first exception stops the loop and returns false, leaving earlier
     * deletions done; a null list fails the same way and an empty list returns true. The result
     * reflects only thrown exceptions, not what FileUtil.delete reports.
     */
    public boolean cleanFiles(List<String> paths) {
        try {
            for (int i = 0; i < paths.size(); i++) {
                FileUtil.delete(paths.get(i));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean clearPackageCaches(List<String> pkgs) {
        // With no external cache dir there is no path to derive the others from, so the method
        // returns true having done nothing.
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null)
            return true;

        final PackageManager pm = context.getPackageManager();
        // Only installed packages are visited, so names in pkgs that are not installed are
        // ignored.
        List<ApplicationInfo> pkgList = pm.getInstalledApplications(PackageManager.GET_GIDS);
        for (ApplicationInfo pkg : pkgList) {
            if (pkgs.contains(pkg.packageName)) {
                // derive the other package's external cache dir from this app's own path
                String cachePath = externalCacheDir.getAbsolutePath();
                // replace swaps every occurrence of this app's package name, e.g. own package a.b
                // and target c.d turn .../Android/data/a.b/cache into .../Android/data/c.d/cache.
                cachePath = cachePath.replace(context.getPackageName(), pkg.packageName);
                File childCachePath = new File(cachePath);
                if (childCachePath.exists() && childCachePath.isDirectory()) {
                    FileUtil.delete(cachePath);
                }
            }
        }

        // Read once onRemoveCompleted has reported. It is false when the lookup or the call fails.
        // Deleted cache directories do not affect it.
        final boolean[] result = {false};
        final CountDownLatch done = new CountDownLatch(1);
        try {
            final Class<?> parameters[] = new Class<?>[]{Long.TYPE, IPackageDataObserver.class};
            Method method = pm.getClass().getMethod("freeStorageAndNotify", parameters);
            method.setAccessible(true);
            // The observer's callback stores the success flag and then releases the latch, in that
            // order.
            method.invoke(pm, Long.MAX_VALUE, new IPackageDataObserver.Stub() {
                @Override
                public void onRemoveCompleted(String pkgName, boolean succeeded) throws RemoteException {
                    result[0] = succeeded;
                    done.countDown();
                }
            });
            // Blocks the calling thread until the callback runs, with no timeout; the latch also
            // makes the callback's write to result visible here.
            done.await();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return result[0];
    }
}
