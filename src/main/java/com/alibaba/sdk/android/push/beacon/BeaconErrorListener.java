/*
 * Receives error callbacks from the Beacon service and only logs each error's code and message as
 * a warning through BeaconManager's shared logger; nothing is retried or rethrown.
 */
package com.alibaba.sdk.android.push.beacon;

import com.alibaba.sdk.android.beacon.Beacon;

/**
 * 云图服务错误监听
 */
public final class BeaconErrorListener implements Beacon.OnServiceErrListener {

    public final BeaconManager reportManager;

    public BeaconErrorListener(BeaconManager reportManager) {
        this.reportManager = reportManager;
    }

    @Override
    public final void onErr(Beacon.Error error) {
        BeaconManager.getLogger().warn("beacon error. errorCode:" + error.errorCode + ", errorMsg:" + error.errorMsg);
    }

}
