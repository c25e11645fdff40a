// Stand-in for the ad SDK's tracker reporting (not rebuilt): each tracker URL is requested once per
// uniqId with a plain HTTP GET, in order, on one background thread.
package com.ad.stats;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.ad.model.bean.ad.AdSdkInfo;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdStatisticsManager {
    private static final String TAG = "AdStatisticsManager";
    private static final AdStatisticsManager INSTANCE = new AdStatisticsManager();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Set<String> reported = new HashSet<>();

    public static AdStatisticsManager getInstance() {
        return INSTANCE;
    }

    /** False for an empty or non-HTTP URL, or one already reported under this uniqId. */
    public boolean report(String url, String uniqId) {
        return reportWithSdkInfo(url, false, uniqId, null);
    }

    public synchronized boolean reportWithSdkInfo(final String url, boolean post, String uniqId, AdSdkInfo sdkInfo) {
        if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url) || !reported.add(uniqId + " " + url)) {
            return false;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    Log.d(TAG, url + " -> " + connection.getResponseCode());
                    connection.disconnect();
                } catch (Exception e) {
                    Log.w(TAG, url, e);
                }
            }
        });
        return true;
    }
}
