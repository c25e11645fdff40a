/*
 * Opens an installed app by its package name and checks the device manufacturer.
 */
package com.valledor.ongoing.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

/**
 * 打开某个app
 *
 */
public class AppLaunchHelper {


    /**
     * Returns true only when the package has a launch intent and startActivity did not throw. An
     * empty name, no launcher entry or any exception gives false. newTask adds flags that clear
     * the existing task, so the app starts fresh at its launch activity in a new task.
     */
    public static boolean launchApp(Context context, String pkgName, boolean newTask){
        if(TextUtils.isEmpty(pkgName))return false;
        try{
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
            if(intent == null)return false;
            if(newTask){
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    //是否华为
    public static boolean isHuawei() {
        String manufacturer = Build.MANUFACTURER;
        // Upper-casing makes the match case-insensitive. isOppo below matches only "OPPO" or
        // "oppo" exactly, so mixed case such as "Oppo" fails.
        return manufacturer.toUpperCase().contains("HUAWEI");
    }

    public static boolean isOppo(){
        return Build.MANUFACTURER.contains("OPPO") || Build.MANUFACTURER.contains("oppo");
    }
}
