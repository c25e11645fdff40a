// Stand-in for the Alibaba cloud SDKs' statistics tracker (not rebuilt): hits are logged and dropped.
package com.alibaba.sdk.android.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AlicloudTracker {
    public final String name;
    public final Map<String, String> globalProperties = new HashMap<>();

    AlicloudTracker(String name) {
        this.name = name;
    }

    public void setGlobalProperty(String key, String value) {
        globalProperties.put(key, value);
    }

    public void sendCustomHit(String event, Map<String, String> properties) {
        Log.d("AlicloudTracker", name + " " + event + " " + properties + " " + globalProperties);
    }

    public void sendCustomHit(String event, long duration, Map<String, String> properties) {
        Log.d("AlicloudTracker", name + " " + event + " " + duration + "ms " + properties + " " + globalProperties);
    }
}
