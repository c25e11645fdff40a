/*
 * Wraps two analytics SDKs, Umeng's MobclickAgent and TalkingData's TCAgent, behind static
 * helpers. The static block calls initialize with the context held by QKStatsInitializier, so that
 * field must be assigned before QKStats is first touched. Page start and end go to both SDKs,
 * pause and resume go only to Umeng, and every event goes only to TalkingData. Numeric tab and
 * feature codes are mapped to StatsKey labels before sending.
 */
package com.melsaro.keepalive.common;

import android.content.Context;
import android.text.TextUtils;

import com.base.common.tools.assist.Network;
import com.base.common.tools.system.AppUtil;
import com.base.config.multiapps.Config;
import com.base.config.multiapps.MultiConfigManager;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class QKStats {

    /**
     * Becomes true only after both SDKs have started. It stays false when reading the config
     * fails, so a later initialize call retries.
     */
    public static boolean initialized;
     static{
         // Runs once, on first access to the class, and passes whatever appContext holds at that
         // moment.
         initialize(QKStatsInitializier.appContext);
     }

    public static String umengAppKey;

    public static String talkingDataAppId;

    /**
     * After a successful run, further calls do nothing. Umeng is started and switched to encrypted
     * mode before TalkingData, and both use Config.channelId as the channel.
     */
    public static void initialize(Context appContext){
        if(!initialized){
            // A config read failure returns early, so neither SDK starts and a later call tries
            // again.
            try{
                umengAppKey = MultiConfigManager.currentConfig.getUmengAppKey();
                talkingDataAppId = MultiConfigManager.currentConfig.getTalkingDataAppId();
            }catch (Exception e){
                return;
            }
            MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(appContext, umengAppKey, Config.channelId));
            MobclickAgent.enableEncrypt(true);
            TCAgent.init(appContext, talkingDataAppId, Config.channelId);
            initialized = true;
        }
    }

    public static void sendEvent(Context context, String eventId){
        TCAgent.onEvent(context, eventId);
    }

    //首页tab切换统计,以home_tab为标签
    public static void trackHomeTab(Context context, String tabIndex){
        if(TextUtils.isEmpty(tabIndex))return;//空tabId不统计
        String tabName = "";
        switch (tabIndex){
            case "-1":
                tabName = StatsKey.newsTabStat;
                break;
            case "1":
                tabName = StatsKey.redEnvelopeTabStat;
                break;
            case "2":
                tabName = StatsKey.meTabStat;
                break;
            case "9":
                tabName = StatsKey.bbsTabStat;
                break;
            case "10":
                tabName = StatsKey.bookStoreTabStat;
                break;
            case "11":
                tabName = StatsKey.bookShelfTabStat;
                break;
            case "3":
                tabName = StatsKey.guessHallTabStat;
                break;
            case "4":
                tabName = StatsKey.releasePredictionStat;
                break;
            case "5":
                tabName = StatsKey.redGameTabStat;
                break;
            case "6":
                tabName = StatsKey.videoTabStat;
                break;
            case "7":
                tabName = StatsKey.shortVideoTabStat;
                break;
        }
        if(!TextUtils.isEmpty(tabName))trackEventWithLabel(context, tabName, StatsKey.homeTabStat);
    }

    //启动页面统计计时
    public static void startPage(Context context, String pageName){
        // Pair with endPage using the same pageName so both SDKs can time the page.
        MobclickAgent.onPageStart(pageName);
        TCAgent.onPageStart(context, pageName);
    }

    //结束页面统计计时
    public static void endPage(Context context, String pageName){
        MobclickAgent.onPageEnd(pageName);
        TCAgent.onPageEnd(context, pageName);
    }

    //上传Activity隐藏
    public static void pauseStats(Context context, String activityName){
        // Only Umeng records this. activityName is not passed to either SDK.
        MobclickAgent.onPause(context);
    }

    //上传Activity显示
    public static void resumeStats(Context context, String activityName){
        MobclickAgent.onResume(context);
    }

    //功能点击数据上传,编号形式的label映射为对应名称
    public static void trackFeatureClick(Context context, String featureName, String featureLabel){
        // Codes "1" to "6" become named labels, for example "4" becomes "-钱包". Any other non-empty
        // label is sent unchanged.
        if(!TextUtils.isEmpty(featureLabel)){
            switch (featureLabel){
                case "1":
                    featureLabel = StatsKey.lotteryStat;
                    break;
                case "2":
                    featureLabel = StatsKey.inviteReceiveStat;
                    break;
                case "3":
                    featureLabel = StatsKey.inviteCodeInputStat;
                    break;
                case "4":
                    featureLabel = StatsKey.walletStat;
                    break;
                case "5":
                    featureLabel = StatsKey.settingsStat;
                    break;
                case "6":
                    featureLabel = StatsKey.feedbackStat;
                    break;
            }
        }
        // Without a label the event goes through trackEventWithParams and is recorded with label
        // tab_me; otherwise the mapped featureLabel is sent.
        if(TextUtils.isEmpty(featureLabel))trackEventWithParams(context, featureName, featureLabel, null);
        else if(!TextUtils.isEmpty(featureName))trackEventWithLabel(context, featureName, featureLabel);
    }

    //不带label的点击数据上传
    public static void trackEvent(Context context, String featureName){
        // With a null label this goes through trackEventWithParams with no map, so featureName is
        // sent with label "tab_me". An empty featureName sends nothing.
        trackFeatureClick(context, featureName, null);
    }


    /**
     * A missing or empty map always forces label "tab_me", whatever label was passed. A non-empty
     * map with an empty label is dropped without sending.
     */
    public static void trackEventWithParams(Context context, String eventIdKey, String label, Map<String, String> kvServers){
        if(TextUtils.isEmpty(eventIdKey))return;

        if(kvServers == null || kvServers.size() == 0){
            //无附加参数时以tab_me作为标签统计
            trackEventWithLabel(context, eventIdKey, StatsKey.meTabStat);
            return;
        }
        if(TextUtils.isEmpty(label))return;
        trackEventWithLabelAndParams(context, eventIdKey, label, kvServers);
    }

    public static void trackEventWithLabel(Context context, String eventId, String label){
        TCAgent.onEvent(context, eventId, label);
    }

    public static void trackEventWithLabelAndParams(Context context, String eventIdKey, String label, Map<String, String> kvServers){
        TCAgent.onEvent(context, eventIdKey, label, kvServers);
    }

    /**
     * Sets key-value pairs globally in TalkingData: the lowercased phone model, the network type
     * name and the operator name.
     */
    public static void setGlobalInfo(Context context){
        TCAgent.setGlobalKV("PhoneModel", AppUtil.getPhoneModel().toLowerCase());
        TCAgent.setGlobalKV("Network", Network.getNetworkTypeName(Network.getNetworkType(context)));
        TCAgent.setGlobalKV("Operator", Network.getOperatorName(context));
    }
}
