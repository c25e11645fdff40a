/*
 * Integer codes 0 to 4 for permission kinds, grouped under an IntDef annotation so that lint can
 * check that int values marked with Type are only these constants.
 */
package com.melsaro.keepalive.base;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PermissionType {

    /**
     * SOURCE retention means the annotation is dropped when compiling and is only seen by tools
     * that read source.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Type.TYPE_NOTIFICATION_PERMISSION,
            Type.TYPE_SEND_MESSAGE_PERMISSION,
            Type.TYPE_READ_SMS_PERMISSION,
            Type.TYPE_SHOW_WHEN_LOCKED_PERMISSION,
            Type.TYPE_NOTIFICATION_USIING_PERMISSION})
    public @interface Type {
        int TYPE_NOTIFICATION_PERMISSION = 0;//通知栏权限
        int TYPE_SEND_MESSAGE_PERMISSION = 1;//发与收短信权限
        int TYPE_READ_SMS_PERMISSION = 2;//读取短信权限
        int TYPE_SHOW_WHEN_LOCKED_PERMISSION = 3;//锁屏显示权限
        int TYPE_NOTIFICATION_USIING_PERMISSION = 4;
    }

}
