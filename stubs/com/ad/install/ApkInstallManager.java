// Stand-in for the ad SDK (not rebuilt): watches the packages an ad's APK installs (added with
// addPackage) and tells the listeners when one is installed.
package com.ad.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ad.BoAdManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ApkInstallManager {
    public interface AppInstallStateListener {
        void onInstallStateChanged(String packageName, boolean isInstalled);

        String getPackageName();
    }

    private static ApkInstallManager instance;
    private final List<AppInstallStateListener> listeners = new ArrayList<>();
    private final Set<String> packages = new HashSet<>();

    public static synchronized ApkInstallManager getInstance() {
        if (instance == null) {
            instance = new ApkInstallManager();
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            BoAdManager.getContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getData() != null) {
                        instance.onInstalled(intent.getData().getSchemeSpecificPart());
                    }
                }
            }, filter);
        }
        return instance;
    }

    public void addPackage(String packageName) {
        if (packageName != null) {
            packages.add(packageName);
        }
    }

    public void addListener(AppInstallStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AppInstallStateListener listener) {
        listeners.remove(listener);
    }

    void onInstalled(String packageName) {
        if (!packages.remove(packageName)) {
            return;
        }
        for (AppInstallStateListener listener : new ArrayList<>(listeners)) {
            listener.onInstallStateChanged(packageName, true);
        }
    }
}
