// Stand-in for the maker's HTTP library: the parameters every request to the maker's servers carries.
package com.base.common.arch;

import android.os.Build;

import com.base.config.multiapps.Config;

import java.util.HashMap;
import java.util.Map;

public class RequestParamsManager {
    public static final Map<String, String> commonParams = new HashMap<>();

    static {
        commonParams.put("packName", Config.packageName);
        commonParams.put("appVersion", Config.appVersion);
        commonParams.put("chanId", Config.channelId);
        commonParams.put("os", getOs());
        commonParams.put("av", getAv());
    }

    /** The platform's API level. */
    public static String getAv() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getOs() {
        return "android";
    }
}
