// Stand-in for the Alibaba push SDK's beacon manager (not rebuilt): keeps the configs the beacon hands it.
package com.alibaba.sdk.android.push.beacon;

import com.alibaba.sdk.android.ams.common.logger.AmsLogger;
import com.alibaba.sdk.android.beacon.Beacon;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeaconManager {
    private static final AmsLogger LOGGER = AmsLogger.getLogger("MPS:BeaconManager");

    public final Map<String, String> configs = new HashMap<>();

    public static AmsLogger getLogger() {
        return LOGGER;
    }

    public static void updateConfigs(BeaconManager manager, List<Beacon.Config> configs) {
        if (manager == null || configs == null) {
            return;
        }
        for (Beacon.Config config : configs) {
            manager.configs.put(config.key, config.value);
        }
    }
}
