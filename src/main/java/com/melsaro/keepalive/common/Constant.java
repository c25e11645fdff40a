/*
 * Shared constants: broadcast actions, stats page, state, click and exposure keys, external
 * package names, request types, server and H5 addresses, property keys and key strings. Fields in
 * interfaces are implicitly public static final, so each ServerUrl and ServerH5Url entry is built
 * by UrlPair.of once, when its interface is first initialized. UrlPair.of splits each address into
 * a base and a final segment. The Sp exist keys are derived from the PackageName values.
 */
package com.melsaro.keepalive.common;

import android.net.Uri;
import android.text.TextUtils;

public interface Constant {

    /**
     * A URL split into a base that ends just after the last slash and the text after it, kept with
     * the untouched full URL, for callers that need the base and the final segment separately.
     */
    class UrlPair{

        public String baseUrl;

        public String pathSegment;

        public String fullUrl;

        public static UrlPair of(String fullUrl){
            UrlPair urlPair = new UrlPair();
            int index = fullUrl.lastIndexOf("/") + 1;
            urlPair.baseUrl = fullUrl.substring(0, index);
            urlPair.pathSegment = fullUrl.substring(index);
            urlPair.fullUrl = fullUrl;
            Uri baseUri = Uri.parse(urlPair.baseUrl);
            if(baseUri == null || TextUtils.isEmpty(baseUri.getHost())){//不是有效的url，需要用完整的替换
                urlPair.baseUrl = fullUrl;
                urlPair.pathSegment = "";
            }
            return urlPair;
        }
    }

    //锁屏相关广播action
    interface LockScreen{
        /**
         * These lowercase strings differ from the platform's android.intent.action.SCREEN_OFF and
         * SCREEN_ON, so only broadcasts sent with these exact strings match them.
         */
        String screenOffAction = "android.intent.action.screen.off";
        String screenOnAction = "android.intent.action.screen.on";
        String screenTestAction = "android.intent.action.screen.test";
    }

    //统计页面类型key
    interface StatsPageType{
        String lockScreenPage = "lock_screen";
        /**
         * The same string also appears as accessibilityGuideState and
         * accessibilityPopWindowGuideClick. Which key group it is reported under is the only thing
         * that tells them apart.
         */
        String accessibilityGuidePage = "accessibility_pop_window_guide";
        String lockScreenGuidePage = "lock_screen_guide";
        String tmsdkWatchVideoPage = "tmsdk_watch_video";
    }

    //统计状态类型key
    interface StatsStateType{
        String taobaoTklState = "taobao_tkl";
        String accessibilityGuideState = "accessibility_pop_window_guide";
    }

    //统计应用类型key
    interface StatsAppType{
        String lockScreenApp = "lockscreen";
    }

    //数据统计点击埋点Key
    interface StatsClickType{
        String lockScreenRecentAppClick = "lockscreen_recent_app";
        String lockScreenBannerClick = "lockscreen_banner";
        String lockScreenCoolCpuClick = "lockscreen_cool_cpu";
        String lockScreenCleanMemoryClick = "lockscreen_clean_memory";

        String lockScreenRemindClick = "lockscreenremind";
        String lockScreenBackgroundClick = "lockscreenbackground";

        String popWindowAdCloseClick = "pop_window_ad_close";

        String accessibilityPopWindowGuideClick = "accessibility_pop_window_guide";

        String notificationCleanListCloseClick = "notification_clean_list_close";
        String notificationCleanListNowClick = "notification_clean_list_now";

        String notificationCleanSettingClick = "notification_clean_setting";
        String notificationCleanSettingOpenClick = "notification_clean_setting_open";
        String notificationCleanSettingCloseClick = "notification_clean_setting_close";

        String notificationManagementClick = "notification_management";

        String miuiNotifySmsPermissionClick = "miui_notify_sms_permission";
        String homeLockPermissionLockClick = "home_lock_permission_lock";

        String notificationCleanGuideClick = "notification_clean_guide";

        String lockScreenGuideClick = "lockscreenguide";

        String backPopPermissionPopClick = "back_pop_permission_pop";

        String adClickEndCallCloseClick = "ad_click_end_call_close";
        String adClickEndCallBackClick = "ad_click_end_call_back";
        String adClickEndCallGuessLikeBackClick = "ad_click_end_call_guess_like_back";
    }

    //数据统计曝光埋点Key
    interface StatsExposureType{
        /**
         * Same value as StatsAppType.lockScreenApp, and lockScreenBannerExposure equals
         * lockScreenBannerClick, so exposure and click events share names.
         */
        String lockScreenExposure = "lockscreen";
        String lockScreenBannerExposure = "lockscreen_banner";
        String lockScreenRemindExposure = "lockscreenremind";

        String longPushExposure = "longpush";
        String longRemindPushExposure = "longremindpush";

        String notificationCleanExposure = "notification_clean";
        String notificationCleanSettingExposure = "notification_clean_setting";
        String notificationCleanGuideExposure = "notification_clean_guide";

        String miuiNotifySmsPermissionExposure = "miui_notify_sms_permission";
        String homeLockPermissionLockExposure = "home_lock_permission_lock";

        String backPopPermissionActivityGuideExposure = "back_pop_permission_activity_guide";

        String tmsdkWatchVideoExposure = "tmsdk_watch_video";
    }

    //站外应用包名
    interface PackageName{
        /**
         * The Sp.*ExistKey constants are built from these package names, so changing one here also
         * changes its key.
         */
        String cleanMasterPackage = "com.melsaro.cleanmaster";//工具箱
        String blockChainPackage = "com.melsaro.blockchain";//区块链
        String qqPackage = "com.tencent.mobileqq";
        String wechatPackage = "com.tencent.mm";
        String weiboPackage = "com.sina.weibo";
    }

    /**
     * Values are case-sensitive, and screenOn and screenOff use camel case unlike the rest, so
     * comparisons must match exactly.
     */
    interface ReqType{
        String normalRequestType = "normal";
        String recentAppsRequestType = "recentapps";
        String screenOnRequestType = "screenOn";
        String screenOffRequestType = "screenOff";
        String desktopRequestType = "desktop";
    }

    //服务器请求接口和路径
    interface ServerUrl{

        //锁屏广告参数统计接口
        UrlPair adLogQueryUrl = UrlPair.of("http://static.adlog.adserver.example/adlog/query");

        //广告接口
        UrlPair testSspRecomUrl = UrlPair.of("http://testssp.adserver.example/ssp/recom");

        UrlPair sspRecomUrl = UrlPair.of("http://ssp.adserver.example/ssp/recom");

        UrlPair newsPushUrl = UrlPair.of("http://news.appserver.example/news/push");

        UrlPair noticeUrl = UrlPair.of("http://server.appserver.example/onlinepush/get/notice");

        //游戏推荐来源
        UrlPair gameTopListUrl = UrlPair.of("http://gameconfig.appserver.example/topList/games");
    }


    //此类存放的接口请求地址全是h5页面地址
    interface ServerH5Url{
        UrlPair planH5Url = UrlPair.of("http://m.appserver.example/hybird/plan");

        UrlPair walletH5Url = UrlPair.of("http://m.appserver.example/hybird/wallet");
    }

    //物料属性
    interface Prop{
        //应用包名
        String propPackageName = "packageName";

        //应用小助手scheme
        String propAppScheme = "appScheme";

        //应用简称
        String propSimpleAppName = "simpleAppName";

        //物料是否带有新闻功能模块
        String propHasNewsFeatures = "hasNewsFeatures";

        //物料是否能够用做工具功能模块
        String propHasToolFeatures = "hasToolFeatures";

        //是否展示锁屏
        String propShowLockScreen = "showLookScreen";

        //友盟AppKey
        String propUmengAppKey = "umengAppKey";

        //TalkingData AppId
        String propTalkingDataAppId = "talkingDataAppId";

        String propPublishId = "publishId";
    }


    //请求类型key或分类key
    interface Key{

        //来自哪里的id
        String launcherKey = "key_launcher";

        //请求类型key
        String requestTypeKey = "key_request_type";
    }

    //相关类型key
    interface Type{
        //通用动态
        String mainType = "main";

        //详情页
        String detailType = "detail";

        //站外web
        String webType = "web";

        //广告web
        String adWebType = "adweb";

        //视频详情
        String videoDetailType = "videodetail";

        //tab加载不同频道
        String tabType = "tab";

        //小程序类型
        String miniProgramType = "minip";

        //手机清理
        String cleanMemoryType = "cleanmemory";

        //手机降温
        String coolCpuType = "coolcpu";
    }

    /**
     * Key strings. The five exist keys are derived from PackageName, and the rest are fixed
     * literals.
     */
    interface Sp{

        /**
         * Built from the package name, e.g. "com.melsaro.cleanmaster.exist", so renaming a
         * package here also changes this key.
         */
        String cleanMasterExistKey = PackageName.cleanMasterPackage + ".exist";
        /**
         * Same pattern as the key above, for example wechatExistKey is "com.tencent.mm.exist" and
         * qqExistKey is "com.tencent.mobileqq.exist".
         */
        String blockChainExistKey = PackageName.blockChainPackage + ".exist";
        String qqExistKey = PackageName.qqPackage + ".exist";
        String wechatExistKey = PackageName.wechatPackage + ".exist";
        String weiboExistKey = PackageName.weiboPackage + ".exist";

        //锁屏页面模块
        String lockScreenSp = "lock_screen";

        //工具/反馈
        String longPushToolsKey = "long_push_tools";

        //新闻
        String longPushNewsKey = "long_push_news";

        //长推送数据
        String longPushDataKey = "long_push_data";

        //锁屏引导未设置时，引导提示数字
        String lockScreenGuideTipsKey = "lock_screen_guide_tips";

        //锁屏引导未设置，引导提示数字当前的状态
        String lockScreenGuideTipsStatusKey = "lock_screen_guide_tips_status";

        //是否开启了锁屏key
        String openLockScreenKey = "open_lock_screen";

        //锁屏数据
        String lockScreenDataKey = "lock_screen_data";


        String lockScreenBackgroundKey = "lockscreen_background";

        String lockScreenBackgroundFormatKey = "lockscreen_background_format";

        String lockScreenCanAlertKey = "lockscreen_can_alert";

        String lockScreenHadAlertKey = "lockscreen_had_alert";

        String lockScreenDeleteKey = "lockscreen_delete";

        String lockScreenRequestFileKey = "lockscreen_request_file";

        String lockScreenRequestKey = "lockscreen_request_key";

        String lockScreenShowFileKey = "lockscreen_show_file";

        String lockScreenShowKey = "lockscreen_show_key";

        String lockScreenShowDurationKey = "lockscreen_show_duration_key";


        String storageKeyOne = "dcna";
        String storageKeyTwo = "qsdf";
        String storageKeyThree = "ophv";

        //使用测试服务器
        String useTestServerKey = "use_test_server";

        //不进行代理
        String noProxyKey = "no_proxy";

        /**
         * Upper case, unlike the other keys here, so lookups must use this exact case.
         */
        String notificationCleanCountKey = "NOTIFICATION_CLEAN_COUNT";

        String notificationKey = "notification";

        String notificationSelectedAppPackageKey = "notification_selected_app_package";
    }
}
