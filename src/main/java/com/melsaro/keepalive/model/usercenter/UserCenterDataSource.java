package com.melsaro.keepalive.model.usercenter;

import com.alpha.core.base.GeneralCallback;
import com.melsaro.keepalive.entity.lockscreen.LockScreenMaterial;
import com.melsaro.keepalive.entity.usercenter.CoinInfo;
import com.melsaro.keepalive.entity.usercenter.GoldCoinInfoResult;
import com.melsaro.keepalive.entity.usercenter.PermGuideData;

import java.util.List;
import java.util.Map;

/**
 * Contract for user-center data. The repository implements it by forwarding each call to a remote
 * implementation.
 */
public interface UserCenterDataSource {

    /**
     * 接口请返回{@link GoldCoinInfoResult}
     *
     * @param coinComeType 金币来源
     * @param taskNum 任务编号
     * @param score 算法比率相关的参数
     * @param infoMap 请求接口携带信息
     * @param callback 回调
     */
    void fetchGoldCoinsWithRatio(CoinInfo.CoinComeType coinComeType, String taskNum,
                                 double score, Map<String, String> infoMap,
                                 GeneralCallback<GoldCoinInfoResult> callback);

    /**
     * 获取定值金币
     * @param coinComeType 金币来源
     * @param taskNum 任务编号
     * @param infoMap 请求携带信息
     * @param callback 回调
     */
    void fetchGoldCoins(CoinInfo.CoinComeType coinComeType, String taskNum, Map<String, String> infoMap,
                        GeneralCallback<GoldCoinInfoResult> callback);

    /**
     * Delivers the lock screen material list through the callback.
     */
    void fetchLockScreenMaterials(GeneralCallback<List<LockScreenMaterial>> callback);


    /**
     * 获取是否需要申请系统权限，是否需要弹窗提示
     * @param scene 场景
     * @param callback 回调
     */
    void fetchPermGuide(String scene, GeneralCallback<PermGuideData> callback);
}
