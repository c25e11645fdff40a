// Temporary stand-in for the first commit's com.ad.boring.BoringAdDataUtil (issue 15 brings that file into the
// build; delete this one then): the lock screen's ad feed reports exposures and clicks; here they are logged.
package com.ad.boring;

import android.content.Context;
import android.util.Log;

import com.ad.model.bean.ad.boring.AdData;

public class BoringAdDataUtil {
    public static final String TAG = "BoringAdDataUtil";

    public static void reportExposure(Context context, AdData data, String downloadTitle, boolean autoDownload, String pkg) {
        Log.d(TAG, "exposure " + (data == null ? null : data.getAdId()));
    }

    public static void clickWithOptions(Context context, AdData adData, int indexA, int indexB, String title, String title1, boolean download) {
        Log.d(TAG, "click " + (adData == null ? null : adData.getAdId()));
    }
}
