/*
 * A mutable event object. It carries an integer event type and optionally a clicked position, a
 * text message and a list of system apps. A sender builds it with the type, sets whichever extra
 * fields that event needs through the setters, and a receiver switches on getEventType() to choose
 * how to read the rest. The receiver finds no hint of which extras are filled besides the type
 * itself, so sender and receiver must agree per type.
 */
package com.melsaro.keepalive.entity.event;

import com.melsaro.keepalive.entity.lockscreen.SystemApp;

import java.util.ArrayList;

/**
 * The type codes declared below run from 1 to 35 with no value repeated; receivers tell events
 * apart only by this number, so a new code must use a value not already taken.
 */
public class MessageEvent {

    /**
     * 获取插屏广告数据
     */
    public static final int EVENT_UPDATE_AD_DATA = 5;
    /**
     * 产出广告数据
     */
    public static final int EVENT_PRODUCE_AD_DATA = 6;
    /**
     * 调用广告数据
     */
    public static final int EVENT_CONSUME_AD_DATA = 7;

    public static final int EVENT_SMS_SECURITY_RISK_CLICK = 9;

    public static final int EVENT_CONTACTS_SELECT = 10;

    public static final int EVENT_SMS_NOTIFICATION_PERMISSION_DIALOG_CLOSE = 11;

    public static final int EVENT_SHOW_MAIN_LOCK_PERMISSION_DIALOG = 12;
    //锁屏安全隐患去修复跳转
    public static final int EVENT_LOCK_SECURITY_RISK_CLICK = 13;

    public static final int EVENT_SMS_RISK_WARNING_DIALOG_DISMISS = 14;

    public static final int EVENT_START_CLEAN_FILE = 15;

    /**
     * These six codes come in pairs, each request followed by its failure code one higher, for
     * example 16 and 17 or 20 and 21.
     */
    public static final int EVENT_TMSDK_GET_COIN_TASKS = 16;
    public static final int EVENT_TMSDK_GET_COIN_TASKS_FAILED = 17;
    public static final int EVENT_TMSDK_SUBMIT_COIN_TASK = 18;
    public static final int EVENT_TMSDK_SUBMIT_COIN_TASK_FAILED = 19;
    public static final int EVENT_TMSDK_CHECK_COIN_TASK = 20;
    public static final int EVENT_TMSDK_CHECK_COIN_TASK_FAILED = 21;

    public static final int EVENT_TMSDK_GET_AD_DATA = 22;
    public static final int EVENT_CALL_STATE_IS_ACTIVE = 23;
    public static final int EVENT_CALL_STATE_IS_DISCONNECTED = 24;


    public static final int EVENT_REPORT_PHONE_FINISH = 25;
    //文件清理
    public static final int EVENT_FILE_CLEAN_PHONE_PERMISSION_ITEM_CLICK = 26;

    public static final int EVENT_APP_STORE_LIST_DOWNLOAD_SUCCESS = 27;
    public static final int EVENT_APP_STORE_LIST_INSTALL_SUCCESS = 28;
    public static final int EVENT_APP_STORE_LIST_DOWNLOAD_PROGRESS = 29;
    public static final int EVENT_APP_STORE_LIST_DOWNLOAD_ERROR = 30;

    public static final int EVENT_APP_STORE_TASK_REWARD_RESET = 31;
    public static final int EVENT_APP_STORE_TASK_REWARD_DOING = 32;
    public static final int EVENT_APP_STORE_TASK_REWARD_SUCCESS = 33;

    public static final int EVENT_APP_STORE_TODAY_DOWNLOAD_REWARD = 34;
    public static final int EVENT_APP_STORE_LIST_TOP_START_REWARD_VIDEO = 35;

    /**
     * 社区详情页面1
     */
    public static final int EVENT_BBS_DETAIL_REWARD_LISTEN = 1;
    /**
     * 社区列表页2
     */
    public static final int EVENT_BBS_LIST_REWARD_LISTEN = 2;

    /**
     * 社区切换3
     */
    public static final int EVENT_BBS_CHOICE_TOPIC = 3;

    /**
     * 获取最近任意列表4
     */
    public static final int EVENT_QUERY_RECENT_APP_LIST = 4;

    /**
     * Stays -1 unless setPosition is called, so a receiver can treat -1 as "no item position was
     * supplied with this event".
     */
    public int position = -1;//所点击的item
    /**
     * Set only by the constructor or setEventType, and read by getEventType.
     */
    public int mEventType;
    public String msg;

    /**
     * Null unless setSystemApps is called. The setter stores the caller's list reference as is, so
     * later changes the caller makes to that list are visible through getSystemApps.
     */
    public ArrayList<SystemApp> mSystemApps;

    /**
     * Only the type is required at construction; every other field keeps its default, position -1
     * and msg and mSystemApps null, until set.
     */
    public MessageEvent(int mEventType) {
        this.mEventType = mEventType;
    }

    public int getEventType() {
        return mEventType;
    }

    public String getMsg() {
        return msg;
    }

    public int getPosition() {
        return position;
    }

    public ArrayList<SystemApp> getSystemApps() {
        return mSystemApps;
    }

    public void setEventType(int eventType) {
        mEventType = eventType;
    }

    public void setMsg(String mMsg) {
        msg = mMsg;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSystemApps(ArrayList<SystemApp> systemApps) {
        this.mSystemApps = systemApps;
    }

}
