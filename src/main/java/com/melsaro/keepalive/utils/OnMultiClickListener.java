/*
 * Debounces clicks: onMultiClick runs only when 1000 ms have passed since the last accepted click,
 * and because lastClickTime is static, all instances share that window.
 */
package com.melsaro.keepalive.utils;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener{

    public static final long CLICK_INTERVAL_MS = 1000 ;

    public static long lastClickTime ;

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - lastClickTime ;

        if (elapsedTime >= CLICK_INTERVAL_MS) {
            lastClickTime = currentTime ;
            onMultiClick(view);
        }
    }

    public abstract void onMultiClick(View view) ;
}
