/*
 * A ConstraintLayout that lazily adds one inflated loading overlay, holding a looping Lottie
 * animation and a text label, on the first show call, then only toggles its visibility. show and
 * hide return this so calls can be chained. The loading flag makes repeated show calls no-ops
 * until hide runs or the view leaves the window.
 */
package com.ralrobex.filemanager.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.filemanager.R;

public class BaseLoadingView extends ConstraintLayout {

    public LottieAnimationView animationView;
    public TextView loadingTextView;
    public View loadingView;
    /**
     * Records whether loadingView was added as a child; it is reset on detach, so the next show
     * checks the parent again.
     */
    public boolean viewAdded;
    public boolean loading;

    public BaseLoadingView(Context context) {
        this(context, null);
    }

    public BaseLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflated with no parent, so the overlay gets explicit MATCH_PARENT params here and is
        // attached only in show.
        loadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_loading, null, false);
        animationView = (LottieAnimationView) loadingView.findViewById(R.id.lottie_anim_view);
        loadingTextView = (TextView) loadingView.findViewById(R.id.tv_loading_text);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingView.setLayoutParams(layoutParams);
    }

    public BaseLoadingView hide() {
        // hide only sets visibility and the flag; it does not cancel the animation and leaves the
        // overlay attached.
        loadingView.setVisibility(GONE);
        loading = false;
        return this;
    }

    public BaseLoadingView setLoadingText(String loadingText) {
        if (!TextUtils.isEmpty(loadingText)) {
            loadingTextView.setText(loadingText);
        }
        return this;
    }

    public BaseLoadingView show() {
        if (loading) {
            return this;
        }
        if (!viewAdded) {
            // After a detach, loadingView is usually still a child, so this parent check keeps it
            // from being added a second time.
            if (loadingView.getParent() == null) {
                addView(loadingView);
            }
            viewAdded = true;
        }
        loading = true;
        loadingView.setVisibility(View.VISIBLE);
        // Cancelling and reloading the asset restarts the animation from its beginning on every
        // show.
        animationView.cancelAnimation();
        animationView.setAnimation("anim/load/ad_load.json");
        // The cast assumes the animation view sits directly inside a ConstraintLayout in
        // layout_base_loading.
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) animationView.getLayoutParams();
        // Sizes the animation to 80 dp, e.g. 240 px at a density of 3.0.
        layoutParams.width = layoutParams.height = (int) (80.0f * getContext().getResources().getDisplayMetrics().density);
        animationView.requestLayout();
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.playAnimation();
        return this;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing both flags lets the next show run in full after the view is reattached.
        viewAdded = false;
        loading = false;
        super.onDetachedFromWindow();
    }
}
