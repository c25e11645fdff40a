package com.melsaro.keepalive.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenDisplayUtils {

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float getDensity (Context context) {
        return context.getResources().getDisplayMetrics().density ;
    }

    public static float getScaledDensity (Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity ;
    }

    /**
     * dp 转成 px
     * @param context 上下文对象
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to nearest for non-negative values. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5, which is 28px.
        return (int) (dpValue * getDensity(context) + 0.5) ;
    }

    /**
     * sp 转成 px
     * @param context 上下文对象
     * @param spValue sp值
     * @return px值
     */
    public static int spToPx(Context context, float spValue) {
        // Uses scaledDensity, so the result follows the user's font size setting.
        return (int) (spValue * getScaledDensity(context) + 0.5) ;
    }

    /**
     * px 转成 dp
     * @param context 上下文对象
     * @param pxValue px值
     * @return dp值
     */
     public static int pxToDp(Context context, float pxValue) {
         // For example, 100px at density 2.75 gives 36.36 + 0.5, which is 36dp after truncation.
         return (int) (pxValue / getDensity(context) + 0.5);
     }

    /**
     * px 转成 sp
     * @param context 上下文对象
     * @param pxValue px值
     * @return sp值
     */
     public static int pxToSp(Context context, float pxValue) {
         return (int) (pxValue / getScaledDensity(context) + 0.5);
     }


    /**
     * 获取屏幕宽度
     * @param context 上下文对象
     * @return 屏幕宽度
     */
     public static int getScreenWidth(Context context) {
         // Width comes from the resources' display metrics.
         return getDisplayMetrics2(context).widthPixels;
     }

    /**
     * 获取屏幕高度
     * @param context 上下文对象
     * @return 屏幕高度
     */
     public static int getScreenHeight(Context context) {
         return getDisplayMetrics2(context).heightPixels;
     }
}
