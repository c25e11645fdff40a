/*
 * Process-wide access point for user-center data: getInstance returns one shared instance, whose
 * constructor builds a UserCenterLocalSource and a UserCenterRemoteSource that wraps it. Each of
 * the four interface methods forwards its arguments unchanged to that remote source. Callers
 * depend only on UserCenterDataSource, and the backing source can be swapped by replacing
 * dataSource.
 */
package com.melsaro.keepalive.model.usercenter;

import com.alpha.core.base.GeneralCallback;
import com.melsaro.keepalive.entity.lockscreen.LockScreenMaterial;
import com.melsaro.keepalive.entity.usercenter.CoinInfo;
import com.melsaro.keepalive.entity.usercenter.GoldCoinInfoResult;
import com.melsaro.keepalive.entity.usercenter.PermGuideData;

import java.util.List;
import java.util.Map;

public class UserCenterRepository implements UserCenterDataSource {
    public static UserCenterRepository instance ;


    public UserCenterDataSource dataSource ;
    public UserCenterLocalSource localSource;

    /**
     * The method is synchronized, so two threads calling it at once cannot both see null and build
     * two repositories.
     */
    public synchronized static UserCenterRepository getInstance() {
        if (instance == null) {
            instance = new UserCenterRepository() ;
        }
        return instance;
    }

    public UserCenterRepository() {
        // Order matters here: the local source must exist before it is passed to the remote
        // source's constructor.
        localSource = new UserCenterLocalSource();
        dataSource = new UserCenterRemoteSource(localSource) ;
    }

    @Override
    public void fetchGoldCoinsWithRatio(CoinInfo.CoinComeType coinComeType,
                                        String taskNum, double score,
                                        Map<String, String> infoMap,
                                        GeneralCallback<GoldCoinInfoResult> callback) {
        dataSource.fetchGoldCoinsWithRatio(coinComeType, taskNum, score, infoMap, callback);
    }

    @Override
    public void fetchGoldCoins(CoinInfo.CoinComeType coinComeType,
                               String taskNum, Map<String, String> infoMap,
                               GeneralCallback<GoldCoinInfoResult> callback) {
        dataSource.fetchGoldCoins(coinComeType, taskNum, infoMap, callback);
    }

    @Override
    public void fetchLockScreenMaterials(GeneralCallback<List<LockScreenMaterial>> callback) {
        dataSource.fetchLockScreenMaterials(callback);
    }

    @Override
    public void fetchPermGuide(String scene, GeneralCallback<PermGuideData> callback) {
        dataSource.fetchPermGuide(scene, callback);
    }
}
