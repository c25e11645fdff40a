/*
 * A RelativeLayout overlay that switches between a looping Lottie loading animation, an inflated
 * error view with a retry click, and hidden. showLoading shows the animation and arms a 10-second
 * timeout that calls hideLoading. hideLoading and showError each cancel that timeout and remove
 * any current error view, so at most one error view sits in the root layout. The timeout runs on
 * the looper of the thread that constructed the view, because the handler is created without an
 * explicit looper.
 */
package com.ralrobex.filemanager.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.filemanager.R;

import java.lang.reflect.Field;

public class LoadingView extends RelativeLayout {

    public interface OnLoadingListener {
        void onLoadingChanged(boolean show);
    }

    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * Optional message for the error view; when empty, the text from layout_error_view is kept.
     */
    public String errorText;
    public View errorView;
    public OnRetryListener retryListener;
    public LinearLayout rootLayout;
    public LottieAnimationView loadingAnim;
    /**
     * True only between showLoading and the next hideLoading or showError.
     */
    public boolean loadingShown = false;
    // one handler, so that the pending timeout can actually be removed
    private final Handler handler = new Handler();
    /**
     * Posted by showLoading and removed by every state change, so it hides the view only if
     * loading lasts 10 seconds with no other call.
     */
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoading();
        }
    };

    public LoadingView(@NonNull Context context) {
        this(context, null);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public boolean isLoading() {
        return loadingShown;
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this view, then adds the animation in code to the root LinearLayout from
        // that layout.
        LayoutInflater.from(context).inflate(R.layout.layout_loading_view, this);
        rootLayout = (LinearLayout) findViewById(R.id.fl_loading_view_root);
        loadingAnim = new LottieAnimationView(getContext());
        loadingAnim.setAnimation("loading.json");
        loadingAnim.loop(true);
        try {
            // Sets LottieAnimationView's private autoPlay field by reflection; if the field is not
            // found, the exception is logged and construction continues.
            Field field = LottieAnimationView.class.getDeclaredField("autoPlay");
            field.setAccessible(true);
            field.set(loadingAnim, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingAnim.playAnimation();
        // Scale 0.5 draws the animation at half its asset size.
        loadingAnim.setScale(0.5f);
        loadingAnim.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(loadingAnim);
    }

    public synchronized void hideLoading() {
        loadingShown = false;
        if (errorView != null) {
            rootLayout.removeView(errorView);
            errorView.setVisibility(View.GONE);
            errorView = null;
        }
        rootLayout.setVisibility(View.GONE);
        loadingAnim.cancelAnimation();
        loadingAnim.setVisibility(View.GONE);
        // Removing the callback means no timeout fires after an explicit hide.
        handler.removeCallbacks(timeoutRunnable);
    }

    public synchronized void showError() {
        // Clearing the flag makes the next showLoading re-show the animation in full instead of
        // only restarting the timeout.
        loadingShown = false;
        rootLayout.setVisibility(View.VISIBLE);
        if (errorView != null) {
            rootLayout.removeView(errorView);
        }
        // A new error view is inflated on each call so the current errorText is used. The listener
        // is looked up at click time, so setOnRetryListener may be called after showError.
        errorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_error_view, null, false);
        TextView tvErrorText = (TextView) errorView.findViewById(R.id.error_message);
        if (!TextUtils.isEmpty(errorText)) {
            tvErrorText.setText(errorText);
        }
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoadingView.this.getOnRetryListener() != null) {
                    LoadingView.this.getOnRetryListener().onRetry();
                }
            }
        });
        rootLayout.addView(errorView);
        errorView.setVisibility(View.VISIBLE);
        loadingAnim.setVisibility(View.GONE);
        loadingAnim.cancelAnimation();
        handler.removeCallbacks(timeoutRunnable);
    }

    public synchronized void showLoading() {
        if (!loadingShown) {
            loadingShown = true;
            rootLayout.setVisibility(View.VISIBLE);
            if (errorView != null) {
                rootLayout.removeView(errorView);
                errorView.setVisibility(View.GONE);
                errorView = null;
            }
            loadingAnim.setVisibility(View.VISIBLE);
            loadingAnim.playAnimation();
        }
        // Every call, even while already loading, restarts the 10-second window: calls at 0 s and
        // 6 s hide the view at 16 s.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, 10000L);
    }

    public OnRetryListener getOnRetryListener() {
        return retryListener;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.retryListener = onRetryListener;
    }
}
