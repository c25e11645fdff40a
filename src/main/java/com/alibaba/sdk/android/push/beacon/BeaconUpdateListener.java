/*
 * Forwards each config list pushed by Beacon to the static BeaconManager.updateConfigs, together
 * with the BeaconManager this listener was constructed with.
 */
package com.alibaba.sdk.android.push.beacon;

import com.alibaba.sdk.android.beacon.Beacon;

import java.util.List;

/**
 * 云图更新监听者
 */
public final class BeaconUpdateListener implements Beacon.OnUpdateListener {

    public final BeaconManager reportManager;

    public BeaconUpdateListener(BeaconManager reportManager) {
        this.reportManager = reportManager;
    }

    @Override
    public final void onUpdate(List<Beacon.Config> configs) {
        BeaconManager.updateConfigs(reportManager, configs);
    }

}
