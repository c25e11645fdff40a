// Stand-in for the maker's tools library: network facts from the platform's ConnectivityManager.
package com.base.common.tools.assist;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class Network {
    public static final int TYPE_NONE = -1;

    public static int getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        return info == null || !info.isConnected() ? TYPE_NONE : info.getType();
    }

    public static String getNetworkTypeName(int type) {
        switch (type) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            case TYPE_NONE:
                return "none";
            default:
                return "other";
        }
    }

    public static String getOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public static boolean isConnected(Context context) {
        return getNetworkType(context) != TYPE_NONE;
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
