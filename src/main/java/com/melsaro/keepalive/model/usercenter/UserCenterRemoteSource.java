/*
 * Implements UserCenterDataSource for the repository, which holds it as its dataSource and routes
 * every call to it: weighted and fixed coin fetches, lock-screen materials, and the permission
 * guide lookup for a scene.
 */
package com.melsaro.keepalive.model.usercenter;

import com.alpha.core.base.GeneralCallback;
import com.melsaro.keepalive.entity.lockscreen.LockScreenMaterial;
import com.melsaro.keepalive.entity.usercenter.CoinInfo;
import com.melsaro.keepalive.entity.usercenter.GoldCoinInfoResult;
import com.melsaro.keepalive.entity.usercenter.PermGuideData;

import java.util.List;
import java.util.Map;

public class UserCenterRemoteSource implements UserCenterDataSource {
    /**
     * This is the same UserCenterLocalSource instance that the repository keeps in its own
     * localSource field, so both objects share it.
     */
    public UserCenterLocalSource localSource ;

    public UserCenterRemoteSource(UserCenterLocalSource localSource) {
        this.localSource = localSource;
    }

    @Override
    public void fetchGoldCoinsWithRatio(CoinInfo.CoinComeType coinComeType,
                                        String taskNum, double score,
                                        Map<String, String> infoMap,
                                        GeneralCallback<GoldCoinInfoResult> callback) {

    }

    @Override
    public void fetchGoldCoins(CoinInfo.CoinComeType coinComeType,
                               String taskNum, Map<String, String> infoMap,
                               GeneralCallback<GoldCoinInfoResult> callback) {

    }

    @Override
    public void fetchLockScreenMaterials(GeneralCallback<List<LockScreenMaterial>> callback) {

    }

    @Override
    public void fetchPermGuide(String scene, GeneralCallback<PermGuideData> callback) {

    }
}
