/*
 * Collects string constants that name tracked interface events: page and dialog exposures, button
 * and tab clicks, permission outcomes and guide actions. Every value is spelled exactly like its
 * constant name. A renamed constant therefore keeps sending the same event only if its literal is
 * left unchanged. The object holds no state and no methods.
 */
package com.ralrobex.filemanager.state

object Stats {

    //进入页面曝光
    const val EXPOSE_PAGE_HOME = "EXPOSE_PAGE_HOME"

    //进入微信清理
    const val CLICK_ENTRY_BUTTON_WECHAT = "CLICK_ENTRY_BUTTON_WECHAT"

    //进入应用清理
    const val CLICK_ENTRY_BUTTON_APP = "CLICK_ENTRY_BUTTON_APP"

    //进入大文件清理
    const val CLICK_ENTRY_BUTTON_BIG_FILE = "CLICK_ENTRY_BUTTON_BIG_FILE"

    //进入QQ清理
    const val CLICK_ENTRY_BUTTON_QQ = "CLICK_ENTRY_BUTTON_QQ"

    //权限通知入口
    const val CLICK_ENTRY_BUTTON_PERMISSION_WARNING ="CLICK_ENTRY_BUTTON_PERMISSION_WARNING"

    //短信授权弹窗 立即开启
    const val authorization_sms_open = "authorization_sms_open"

    //短信授权弹窗 残忍拒绝
    const val authorization_sms_cancel = "authorization_sms_cancel"

    //短信授权弹窗 其他解法
    const val authorization_sms_another = "authorization_sms_another"

    //短信授权弹窗 曝光
    const val sms_permission_guide = "sms_permission_guide"

    /**
     * Three events for the Tencent clean page: switching tabs, selecting all items and deleting.
     */
    const val CLICK_PAGE_CLEAN_TENCENT_TAB = "CLICK_PAGE_CLEAN_TENCENT_TAB"

    const val CLICK_PAGE_CLEAN_TENCENT_ALL_SELECT = "CLICK_PAGE_CLEAN_TENCENT_ALL_SELECT"

    const val CLICK_PAGE_CLEAN_TENCENT_DELETE = "CLICK_PAGE_CLEAN_TENCENT_DELETE"

    /**
     * Bottom tab clicks for the personal tab and the home tab.
     */
    const val CLICK_MY_TAB = "CLICK_MY_TAB"

    const val CLICK_HOME_TAB = "CLICK_HOME_TAB"

    /**
     * Clicks that open the user agreement page and the privacy policy page.
     */
    const val CLICK_PAGE_USER_PROTOCOL_POLICY = "CLICK_PAGE_USER_PROTOCOL_POLICY"

    const val CLICK_PAGE_MY_PRIVACY_POLICY = "CLICK_PAGE_MY_PRIVACY_POLICY"

    /**
     * Permission task entries come in expose/click pairs, one pair each for push notifications,
     * notification listener access and the lock screen.
     */
    const val EXPOSE_PERSISSION_TASK_NOTIFY_PUSH = "EXPOSE_PERSISSION_TASK_NOTIFY_PUSH"

    const val CLICK_PERSISSION_TASK_NOTIFY_PUSH = "CLICK_PERSISSION_TASK_NOTIFY_PUSH"

    const val EXPOSE_PERSISSION_TASK_NOTIFY_LISTENER = "EXPOSE_PERSISSION_TASK_NOTIFY_LISTENER"

    const val CLICK_PERSISSION_TASK_NOTIFY_LISTENER = "CLICK_PERSISSION_TASK_NOTIFY_LISTENER"

    const val EXPOSE_PERSISSION_TASK_LOCKSCREEN = "EXPOSE_PERSISSION_TASK_LOCKSCREEN"

    const val CLICK_PERSISSION_TASK_LOCKSCREEN = "CLICK_PERSISSION_TASK_LOCKSCREEN"

    /**
     * Three places from which the accessibility how-to is reached: the permission guide page, the
     * cleaned pop-up and the cleaned permission task.
     */
    const val EVENT_HOW_TO_GO_ACCESSIBILITY_FROM_PERMISSION_GUIDE_PAGE =
        "EVENT_HOW_TO_GO_ACCESSIBILITY_FROM_PERMISSION_GUIDE_PAGE"

    const val EVENT_HOW_TO_GO_ACCESSIBILITY_FROM_CLEANED_POP = "EVENT_HOW_TO_GO_ACCESSIBILITY_FROM_CLEANED_POP"

    const val EVENT_HOW_TO_GO_ACCESSIBILITY_FROM_CLEANED_PERMISSION_TASK =
        "EVENT_HOW_TO_GO_ACCESSIBILITY_FROM_CLEANED_PERMISSION_TASK"

    /**
     * VEST constants record a granted or denied runtime permission, SWITCH records whether the
     * location switch is on, and GUIDE records the location guide's exposure and its three
     * buttons.
     */
    const val PERMISSION_VEST_GPS_GRANTED = "PERMISSION_VEST_GPS_GRANTED"

    const val PERMISSION_VEST_GPS_DENIED = "PERMISSION_VEST_GPS_DENIED"

    const val PERMISSION_SWITCH_GPS_OPENED = "PERMISSION_SWITCH_GPS_OPENED"

    const val PERMISSION_SWITCH_GPS_CLOSED = "PERMISSION_SWITCH_GPS_CLOSED"

    const val PERMISSION_GUIDE_GPS_EXPOSE = "PERMISSION_GUIDE_GPS_EXPOSE"

    const val PERMISSION_GUIDE_GPS_ENSURE = "PERMISSION_GUIDE_GPS_ENSURE"

    const val PERMISSION_GUIDE_GPS_CANCEL = "PERMISSION_GUIDE_GPS_CANCEL"

    const val PERMISSION_GUIDE_GPS_ANOTHER = "PERMISSION_GUIDE_GPS_ANOTHER"

    const val PERMISSION_VEST_STORAGE_GRANTED = "PERMISSION_VEST_STORAGE_GRANTED"

    const val PERMISSION_VEST_STORAGE_DENIED = "PERMISSION_VEST_STORAGE_DENIED"

    const val PERMISSION_VEST_PHONE_STATUS_GRANTED = "PERMISSION_VEST_PHONE_STATUS_GRANTED"

    const val PERMISSION_VEST_PHONE_STATUS_DENIED = "PERMISSION_VEST_PHONE_STATUS_DENIED"

    /**
     * Home entry buttons for clean, scan, speed-up and virus.
     */
    const val CLICK_ENTRY_BUTTON_CLEAN = "CLICK_ENTRY_BUTTON_CLEAN"

    const val CLICK_ENTRY_BUTTON_SCAN = "CLICK_ENTRY_BUTTON_SCAN"

    const val CLICK_ENTRY_BUTTON_SPEEDUP = "CLICK_ENTRY_BUTTON_SPEEDUP"

    const val CLICK_ENTRY_BUTTON_VIRUS = "CLICK_ENTRY_BUTTON_VIRUS"

    /**
     * Exposure of the permission tips on the cleaned page, followed by its open, ignore and close
     * clicks.
     */
    const val EXPOSE_PAGE_CLEANED_PERMISSION_GUIDE_TIPS = "EXPOSE_PAGE_CLEANED_PERMISSION_GUIDE_TIPS"

    const val CLICK_PAGE_CLEANED_PERMISSION_GUIDE_TIPS_OPEN = "CLICK_PAGE_CLEANED_PERMISSION_GUIDE_TIPS_OPEN"

    const val CLICK_PAGE_CLEANED_PERMISSION_GUIDE_TIPS_IGNORE = "CLICK_PAGE_CLEANED_PERMISSION_GUIDE_TIPS_IGNORE"

    const val CLICK_PAGE_CLEANED_PERMISSION_GUIDE_TIPS_CLOSE = "CLICK_PAGE_CLEANED_PERMISSION_GUIDE_TIPS_CLOSE"

    const val CLICK_PAGE_SPEEDUP_CLEAN_BUTTON = "CLICK_PAGE_SPEEDUP_CLEAN_BUTTON"

}
