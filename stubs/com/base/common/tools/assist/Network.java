// Stand-in for the maker's tools library: network facts from the platform's ConnectivityManager.
package com.base.common.tools.assist;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class Network {
    public static final int TYPE_NONE = -1;

    /** The connection kind; value is the platform's type (ConnectivityManager.TYPE_*), or TYPE_NONE. */
    public enum NetType {
        NONE(TYPE_NONE), MOBILE(ConnectivityManager.TYPE_MOBILE), WIFI(ConnectivityManager.TYPE_WIFI), OTHER(ConnectivityManager.TYPE_ETHERNET);

        public final int value;

        NetType(int value) {
            this.value = value;
        }
    }

    public static NetType getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetType.MOBILE;
            default:
                return NetType.OTHER;
        }
    }

    public static String getNetworkTypeName(NetType type) {
        switch (type) {
            case WIFI:
                return "wifi";
            case MOBILE:
                return "mobile";
            case NONE:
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
        return getNetworkType(context) != NetType.NONE;
    }

    /** The SIM operator's MCC+MNC code, empty without one. */
    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        return op == null ? "" : op;
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
