/*
 * Holds the string names used as SharedPreferences keys and preference-file names across the app,
 * grouped loosely by feature: login, forum data, lock screen, push registration, permission
 * guides, cleaning times and first-run flags. Only names are declared here, and no value type or
 * file is bound to a key. Whichever code writes a key first fixes its type, and reading it with
 * another getter type makes SharedPreferences throw ClassCastException.
 */
package com.core.utils;

/**
 * The values, not the constant names, are what lands on disk. Changing a value leaves data saved
 * under the old string unreachable, while renaming a constant changes nothing stored.
 */
public class SharedPreferencesUtil {
    public static final String emptyValue = "";


    // authId
    public static final String spAuthId = "sp_auth_id";

    // dpi
    public static final String spDpi = "sp_dpi";

    // imei
    public static final String spImei = "sp_imei";

    // oaid
    public static final String spOaid = "sp_oaid";

    // androidID
    public static final String spAndroidId = "sp_android_id";

    // uuid
    public static final String spUuid = "sp_uuid";

    public static final String dcnaKey = "dcna";
    public static final String ophvKey = "ophv";
    public static final String qsdfKey = "qsdf";


    /**
     * Written in upper case, unlike most keys here; key lookup is case-sensitive, so only this
     * exact string reaches the stored value.
     */
    public static final String appStartedDay = "APP_STARTED_DAY";

    /**
     * accessibilityStateFile
     */
    public static final String accessibilityStateFile = "accessibility_state_file";
    /**
     * accessibilityStatekey
     */
    public static final String accessibilityStateKey = "accessibility_state_key";

    /**
     * 用户信息
     */
    public static final String userInfo = "user_info";

    // 标记是否需要一键登录
    public static final String needOneKeyLogin = "need_one_key_login";

    // bbs topics key
    public static final String bbsTopicsInfo = "bbs_topics_info";
    /**
     * The two count keys are upper case while their neighbours are lower case; each is a separate
     * key from any lower-case spelling.
     */
    public static final String bbsTopicLastContentCount = "BBS_TOPIC_LAST_CONTENT_COUNT";
    public static final String bbsUsersInfo = "bbs_users_info";
    public static final String bbsUserLastContentCount = "BBS_USER_LAST_CONTENT_COUNT";
    /**
     * Dotted strings work as both key and file names; nothing in this class links the list and ids
     * keys to bbsPubLabelFile, so callers decide where each one is stored.
     */
    public static final String bbsPubLabelFile = "bbs.pub.label.file";
    public static final String bbsPubLabelList = "bbs.pub.label.list";
    public static final String bbsPubLabelListIds = "bbs.pub.label.list.ids";


    public final static String userAgreePrivatePrivileges = "user_agree_private_privileges";

    // 用户上一次点击是否为淘宝购物
    public static final String isUserLastClickBuyTaoBao = "is_user_last_click_buy_tao_bao_";
    // 用户点击淘宝购物的次数
    public static final String userLastClickBuyTaoBaoCount = "user_last_click_buy_tao_bao_count";
    // 上一次查询返现订单的时间
    public static final String lastQueryCashbackOrderTime = "last_query_cashback_order_time";

    /**
     * The lock screen names are separate strings, so values under openLockScreen and
     * lockScreenData are stored and cleared apart from lockScreen.
     */
    public final static String lockScreen = "lock_screen";
    public final static String openLockScreen = "open_lock_screen";
    public final static String lockScreenData = "lock_screen_data";
    public final static String yikePushInfo = "yike_push_info";
    /**
     * Three long-push keys for data, tools and news; clearing one leaves the other two in place.
     */
    public final static String longPushData = "long_push_data";
    public final static String longPushTools = "long_push_tools";
    public final static String longPushNews = "long_push_news";
    public final static String huaweiToken = "huawei_token";

    /**
     * Both names are only strings; whether they hold booleans or other values is set by the code
     * that writes them.
     */
    public static final String noProxy = "no_proxy";
    public static final String useTestServer = "use_test_server";
    /**
     * 首次启动应用的时间
     */
    public static final String firstLaunchAppTime = "first_launch_app_time";

    /**
     * 最后一次启动应用的时间
     */
    public static final String lastedLaunchAppTime = "lasted_launch_app_time";

    /**
     * 首次清理的时间
     */
    public static final String firstCleanedTime = "first_cleaned_time";
    /**
     * 通知清理次数
     */
    public static final String notificationCleanCount = "NOTIFICATION_CLEAN_COUNT";

    public static final String riskVirusOpen = "risk_virus_open";

    /**
     * 小米推送 regId
     */
    public static final String xiaomiRegid = "xiaomi_regid";

    /**
     * A flag and its date sit under separate keys, so code that updates one has to update the
     * other itself to keep them in step.
     */
    public static final String loginGuide = "login_guide";

    public static final String loginGuideDate = "login_guide_date";

    /**
     * Same flag-and-date pairing as the login guide keys above.
     */
    public static final String manualRefresh = "manual_refresh";
    public static final String manualRefreshDate = "manual_refresh_date";

    public static final String splashFile = "splash_file";
    public static final String splashData = "splash_data";

    /**
     * 上次短信扫描时间
     */
    public static final String lastedSmsScanTime = "lasted_sms_scan_time";

    /**
     * 上次锁屏扫描时间
     */
    public static final String lastedLockScanTime = "lasted_lock_scan_time";

    /**
     * 标记是否已显示短信权限引导
     */
    public static final String smsPermissionGuideHasShow = "sms_permission_guide_has_show";

    public static final String needShowFeedToDetailCoin = "need_show_feed_to_detail_coin";

    public static final String nextRewardVideoErrorCoinTime = "next_reward_video_error_coin_time";

    public static final String appForegroundTimeSinceBeginWork = "APP_FORGROUND_TIME_SINCE_BEGIN_WORK";
    public static final String appUsageInfo = "app_usage_info";


    /**
     * 上报日期
     */
    public static final String reportAppInfosDate = "report_app_infos_date";
    /**
     * Pairs with reportAppInfosDate above; each kind of report has its own date key.
     */
    public static final String reportContactInfosDate = "report_contact_infos_date";

    // 通知栏开关选中app包名
    public static final String notificationSelectedAppPackage = "notification_selected_app_package";

    /**
     * 后台启动权限是否已开启
     */
    public static final String hasBackgroundStartPermOpened = "has_background_start_perm_opened";

    /**
     * 自启动状态
     */
    public static final String hasAutoStartPermOpened = "has_auto_start_perm_opened";

    /**
     * 所有权限是否已开启
     */
    public static final String allPermHasOpened = "all_perm_has_opened";

    /**
     * A tips key and a separate status key for the same lock screen guide.
     */
    public static final String lockScreenGuideTips = "lock_screen_guide_tips";
    public static final String lockScreenGuideTipsStatus = "lock_screen_guide_tips_status";

    public static final String lockscreenBackground = "lockscreen_background";
    public static final String lockscreenBackgroundFormat = "lockscreen_background_format";

    public static final String selectedShortCutPermOpen = "selected_short_cut_perm_open";

    /**
     * Five presence flags whose strings are a package name plus the suffix .exist.
     * InstalledAppAdapter.setAppNotificationEnabled writes flags of this same form into the
     * notification preferences file, and a flag is found only when the package part matches
     * exactly.
     */
    public static final String qknodeCleanmasterExist = "com.qknode.cleanmaster.exist";
    public static final String cnodeBlockchainExist = "com.cnode.blockchain.exist";
    public static final String tencentMobileqqExist = "com.tencent.mobileqq.exist";
    public static final String tencentMmExist = "com.tencent.mm.exist";
    public static final String sinaWeiboExist = "com.sina.weibo.exist";

    public static final String pushClickTime = "push_click_time";

    public static final String pushNotificationLastId = "push_notification_last_id";

    public static final String mainLockedPermissionDialogLastShowTime = "main_locked_permission_dialog_last_show_time";

    public static final String mainShowLockedPermissionDialogCount = "main_show_locked_permission_dialog_count";

    public static final String isFirstShowOpenNotificationUsingPermission = "is_first_show_open_notification_using_permission";

    /**
     * Push registration keys, one per provider; each provider's id or token has its own string, so
     * storing one never replaces another.
     */
    public static final String vivoRegid = "vivo_regid";
    public static final String oppoRegid = "oppo_regid";
    public static final String xingeToken = "xinge_token";

    //eshop
    public static final String eshopUserOrder = "eshop_user_order";
    public static final String eshopGoodsParam = "eshop_goods_param";

    public static final String isFirstGuideAccessible = "is_first_guide_accessible";

    public static final String showGuideOpenBackPopPermission = "show_guide_open_back_pop_permission";


    public final static String copyTitleNotPromptAnyMore = "copy_title_not_prompt_any_more";

    public static final String showShopProduct = "show_shop_product";
    public static final String guideShopProtectNow = "guide_shop_protect_now";

    /**
     * Four distinct cleaned-time keys, each naming its own stored entry.
     */
    public static final String riskLockWarningCleanedTime = "risk_lock_warning_cleaned_time";
    public static final String riskNotificationWarningCleanedTime = "risk_notificaiton_warning_cleaned_time";
    public static final String riskWarningCleanedTime = "risk_warning_cleaned_time";
    public static final String riskWarnginCleanedTime = "risk_warngin_cleaned_time";

    public static final String lockscreenDelete = "lockscreen_delete";
    public static final String lockscreenRequestFile = "lockscreen_request_file";
    public static final String lockscreenRequestKey = "lockscreen_request_key";
    // 锁屏显示
    public static final String lockscreenShowFile = "lockscreen_show_file";
    public static final String lockscreenShowKey = "lockscreen_show_key";
    // 锁屏时长
    public static final String lockscreenShowDurationKey = "lockscreen_show_duration_key";
    /**
     * hadAlert and canAlert are separate keys; one implies nothing about the other unless callers
     * keep them consistent.
     */
    public static final String lockscreenHadAlert = "lockscreen_had_alert";
    public static final String lockscreenCanAlert = "lockscreen_can_alert";

    /**
     * A start counter key; any counting logic lives with its callers, not here.
     */
    public static final String appStartCount = "app_start_count";

    /**
     * Each guide has its own show key, so marking one guide as shown leaves the other guides'
     * entries untouched.
     */
    public static final String showGuidePhoneProtectKey = "show_guide_phone_protect_key";
    public static final String showGuideMainCleanKey = "show_guide_main_clean_key";
    public static final String showGuideCleanPageNowKey = "show_guide_clean_page_now_key";

    public static final String hasShowAvGuideView = "has_show_av_guide_view";

}
