/*
 * Collects string key constants in one singleton object; each key is declared var, so any code can
 * reassign it and every later reader sees the new value.
 */
package com.core.auxiliary

object Field {

    //通用
    var tag = "tag"


    //用户信息
    var password = "password"

    //广告提醒
    var adAlarm = "ad_alarm"

    //广告保留时间
    var adRetainTime = "ad_retain_time"

    //保留流量值
    var retainFlow = "retain_flow"

    var isFirstOpen = "is_first_open"

    var type = "type"

    var vpnPattern = "vpn_pattern"

    var userId = "user_id"

    /**
     * 用户协议地址
     */
    var keyIntentPolicyUrl = "KEY_INTENT_POLICY_URL"

    var keyIntentPermissionGenied = "KEY_INTENT_PERMISSION_GENIED"

    var patternType = "pattern_type"

}
