// Stand-in for the Alibaba cloud SDKs' tracker manager (not rebuilt): one tracker per SDK name and version;
// crash defence is not offered.
package com.alibaba.sdk.android.utils;

import android.app.Application;

import com.alibaba.sdk.android.utils.crashdefend.SDKMessageCallback;

import java.util.HashMap;
import java.util.Map;

public class AlicloudTrackerManager {
    private static AlicloudTrackerManager instance;
    private final Map<String, AlicloudTracker> trackers = new HashMap<>();

    public static synchronized AlicloudTrackerManager getInstance(Application application) {
        if (instance == null) {
            instance = new AlicloudTrackerManager();
        }
        return instance;
    }

    public synchronized AlicloudTracker getTracker(String sdkName, String sdkVersion) {
        String key = sdkName + "@" + sdkVersion;
        if (!trackers.containsKey(key)) {
            trackers.put(key, new AlicloudTracker(key));
        }
        return trackers.get(key);
    }

    public boolean registerCrashDefend(String sdkName, String sdkVersion, int limitCount, int limitTime,
                                       SDKMessageCallback callback) {
        return false;
    }
}
