/*
 * Constant integer codes that tag list items by kind, lockscreen entries and settings rows alike.
 * Because retention is SOURCE, the annotation is dropped at compile time and only the int values
 * reach callers.
 */
package com.melsaro.keepalive.entity.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The interface constants are compile-time constants, so callers inline their values, and changing
 * a number means recompiling every user.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ItemType {

    int TYPE_EMPTY = 0;
    int TYPE_ITEM_LOCKSCREEN_NEWS = 106;
    int TYPE_ITEM_LOCKSCREEN_AD_API = 107;
    int TYPE_ITEM_LOCKSCREEN_AD_SDK = 108;
    int TYPE_ITEM_LOCKSCREEN_AD_SDK_TOOLS = 109;
    int TYPE_ITEM_LOCKSCREEN_RECENT_APP = 110;
    int TYPE_ITEM_LOCKSCREEN_BANNER = 113;
    int TYPE_ITEM_LOCKSCREEN_BANNER_BIG = 120;
    int TYPE_ITEM_LOCKSCREEN_TEMPLATE_AD_SDK_TOOLS = 130;
    int TYPE_ITEM_SETTING_SIMPLE = 1000;
    int TYPE_ITEM_SETTING_SWITCH = 1001;
}
