/*
 * Shows toasts through two reused Toast instances, a plain one and a positioned one, and hides
 * them on its own timer rather than relying on the system duration. Each show call removes the
 * pending cancelRunnable and then creates its toast or updates the text. It then posts
 * cancelRunnable again after 1000 ms, or 3000 ms for LENGTH_LONG. The static handler and both
 * toasts are shared by every caller.
 */
package com.ralrobex.clean.filemanager.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 自定义Toast工具类
 */

public class ToastUtils {

    public static Toast toast, gravityToast;
    public static android.os.Handler handler;
    static {
        // The handler is bound to the looper of whichever thread first loads this class; off the
        // main thread a looper is prepared there first, since a Handler cannot be built on a
        // thread without one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Looper.prepare();
        }
        handler = new android.os.Handler();
    }
    public static Runnable cancelRunnable = new Runnable() {
        @Override
        public void run() {
            // Cancels both toasts, whichever one scheduled the run.
            if (getToast()!= null)
                getToast().cancel();
            if (getGravityToast()!= null)
                getGravityToast().cancel();
        }
    };

    public static Toast getToast() {
        return toast;
    }

    public static Toast getGravityToast() {
        return gravityToast;
    }

    public static final long SHORT_DURATION_MS = 1000;
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT; //持续时间短
    public static final int LENGTH_LONG  = Toast.LENGTH_LONG;//持续时间长

    /**
     * 显示Toast提示，持续时间由duration决定
     *
     * @param context
     * @param msg
     * @param duration
     */
    public static void show(Context context, CharSequence msg, int duration) {
        // Any positive duration becomes LENGTH_SHORT, so passing LENGTH_LONG (1) still gives a
        // short toast; zero or negative values pass through unchanged.
        duration = (duration > 0 ? Toast.LENGTH_SHORT : duration);
        showToast(context, msg, duration);
    }

    /*
     * 封装了Toast，到时后自动取消显示
     */
    public static void showToast(Context context, CharSequence msg, int duration) {
        if (context == null) return;
        //先取消之前的显示
        handler.removeCallbacks(cancelRunnable);

        // Because both toasts share cancelRunnable, the removal above also drops the pending hide
        // of the positioned toast, and the new timer then hides both.
        long delay = SHORT_DURATION_MS;
        if (duration == Toast.LENGTH_LONG) {
            delay = 3*SHORT_DURATION_MS;
        }
        if (toast == null) {
            // The toast is built once with the first context and duration; later calls only
            // replace the text, so a new duration changes the hide delay but not the toast's own
            // length.
            toast = Toast.makeText(context, msg, duration);
        } else {
            toast.setText(msg);
        }
        handler.postDelayed(cancelRunnable, delay);
        toast.show();
    }

    /**
     * 显示默认位置的Toast.
     *
     * @param context
     * @param msg
     */
    public static void show(Context context, CharSequence msg) {
        showGravityToast(context, msg, LENGTH_SHORT, Gravity.CENTER, 0, 0);
    }

    /**
     * 显示带有位置属性的Toast.
     *
     * @param context
     * @param msg
     */
    public static void showWithGravity(Context context, CharSequence msg,
                                       int gravity, int xOffset, int yOffset) {
        showGravityToast(context, msg, LENGTH_SHORT, gravity, xOffset, yOffset);
    }

    /**
     * 显示带有位置属性的Toast
     *
     * @param context
     * @param msg
     * @param duration
     * @param gravity
     * @param xOffset
     * @param yOffset
     */
    public static void showWithGravity(Context context, CharSequence msg, int duration,
                                       int gravity, int xOffset, int yOffset) {
        showGravityToast(context, msg, duration, gravity, xOffset, yOffset);
    }

    /**
     * 显示默认位置的Toast.
     *
     * @param context
     * @param resId
     * @param duration
     * @throws NullPointerException
     */
    public static void showResource(Context context, int resId, int duration) throws NullPointerException{
        if(context == null) throw new NullPointerException("The context is null!");
        // Unlike show, positive durations map to LENGTH_LONG and all others to LENGTH_SHORT, and a
        // null context throws instead of returning silently.
        duration = (duration > 0 ? LENGTH_LONG : LENGTH_SHORT);
        showToast(context, context.getResources().getString(resId), duration);
    }

    /**
     * 显示指定布局位置的Toast
     *
     * @param msg
     * @param duration
     * @param gravity
     * @param xOffset
     * @param yOffset
     */
    public static void showGravityToast(Context context, CharSequence msg, int duration,
                                         int gravity, int xOffset, int yOffset) {
        if (context == null) return;
        //先取消之前的显示
        handler.removeCallbacks(cancelRunnable);
        long delay = SHORT_DURATION_MS;
        if (duration == Toast.LENGTH_LONG) {
            delay = 3*SHORT_DURATION_MS;
        }
        if (gravityToast == null) {
            gravityToast = Toast.makeText(context, msg, duration);
        } else {
            gravityToast.setText(msg);
        }
        // Gravity and offsets are reapplied on every call because the positioned toast is reused
        // by callers with different positions.
        gravityToast.setGravity(gravity, xOffset, yOffset);
        handler.postDelayed(cancelRunnable, delay);
        gravityToast.show();
    }
}
