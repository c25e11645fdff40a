// Stand-in for the maker's device-check library: the connection type as the platform reports it.
package cn.device.check;

import android.content.Context;

import com.base.common.tools.assist.Network;

public class DeviceDetector {
    public static String getConnectionType(Context context) {
        return Network.getNetworkTypeName(Network.getNetworkType(context));
    }
}
