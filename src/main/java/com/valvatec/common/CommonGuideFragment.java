/*
 * Draws a guide page: a looping Lottie animation over a background image, a bracketed title, and a
 * skip/open button that ignores taps until a countdown ends. Content and the tap action come from
 * the `GuideHandle` given to `newInstance`; with a null handle the page still shows, but without
 * animation, background or title, and taps do nothing. onCreateView posts the first tick.
 * `MyHandler` then ticks once a second through the static helpers, updating `skipText` and
 * `countdown`, until the count drops below zero. At that point it swaps the skip text for
 * `openRoot` and clears `countingDown`.
 */
package com.valvatec.common;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.valvatec.gps_guide.R;

import java.lang.ref.WeakReference;

public class CommonGuideFragment extends Fragment {
    public GuideHandle guideHandle = null;
    public ViewGroup rootView = null;

    public LottieAnimationView animationView = null;
    public LinearLayout skipAndOpenRoot = null;
    public TextView skipText = null;
    public LinearLayout openRoot = null;
    /**
     * Worked timing: the ticks at 1 s to 6 s show 5 down to 0 and leave countdown at -1. The tick
     * at 7 s shows the open view and starts accepting taps.
     */
    public int countdown = 5;
    public boolean countingDown = true;
    /**
     * Created in onCreateView before the first message is posted.
     */
    public MyHandler handler = null;
    // used as the "what" of the countdown message
    public static int countdownMessage = 1000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with no parent, so the layout's root gets no layout params from the container.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_common_guide, null);

        handler = new MyHandler(this);

        skipAndOpenRoot = findView(R.id.ll_accessibility_guide_skip_and_open_root);
        skipText = findView(R.id.tv_accessibility_guide_skip);
        openRoot = findView(R.id.ll_accessibility_guide_open_root);

        skipAndOpenRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while counting down. countingDown starts true, so the first
                // second is covered as well.
                if (countingDown) {
                    return;
                }

                // The handle can be null when `newInstance` was given null.
                if (guideHandle != null) {
                    guideHandle.onGuideClick();
                }
            }
        });

        final ImageView background = findView(R.id.iv_accessibility_guide_background);

        skipText.setVisibility(View.VISIBLE);
        openRoot.setVisibility(View.GONE);

        animationView = findView(R.id.lav_accessibility_guide_emui_gesture);
        animationView.setVisibility(View.VISIBLE);
        animationView.useHardwareAcceleration();

        if (guideHandle != null) {
            animationView.setAnimation(guideHandle.getAnimationPath());
            animationView.setImageAssetsFolder(guideHandle.getImageFolder());

            // A failure in the subclass's drawable lookup is printed, and the layout's own image
            // stays.
            try {
                background.setImageDrawable(guideHandle.getBackgroundDrawable());
            } catch (Exception e) {
                e.printStackTrace();
            }

            TextView tvTitle = findView(R.id.tv_accessibility_guide_title);
            // The handle's title is shown wrapped in full-width brackets.
            tvTitle.setText("【" + guideHandle.getTitle() + "】");
        }

        animationView.setBackgroundColor(Color.TRANSPARENT);
        // Loops until onDestroy cancels it.
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.playAnimation();

        LinearLayout contentRoot = findView(R.id.ll_accessibility_guide_content);
        // The layout animation runs on the content's children the next time they are laid out.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.common_guide_layout_anim_left_in);
        contentRoot.setLayoutAnimation(controller);

        // The delay is 1000 ms; countdownMessage goes in as the message what.
        handler.sendEmptyMessageDelayed(countdownMessage, 1000);

        return rootView;
    }

    /**
     * Static and holding only a weak reference, so queued messages don't keep the fragment alive.
     * Its no-argument Handler constructor binds it to the looper of the thread that runs
     * onCreateView.
     */
    static class MyHandler extends Handler {
        public WeakReference<CommonGuideFragment> fragmentRef;

        public MyHandler(CommonGuideFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the fragment is collected the message is dropped and nothing is re-posted,
            // which ends the chain.
            if (fragmentRef.get() != null) {
                CommonGuideFragment fragment = fragmentRef.get();
                // A hidden fragment, or no skip text, stops the countdown with no repost.
                // `countingDown` is cleared, so taps are accepted even though the open view was
                // never shown.
                if (!fragment.isHidden() && getSkipText(fragment) != null) {
                    // Below zero means the label has already shown 0.
                    if (getCountdown(fragment) < 0) {
                        setCountingDown(fragment, false);
                        getOpenRoot(fragment).setVisibility(View.VISIBLE);
                        getSkipText(fragment).setVisibility(View.GONE);
                    } else {
                        setCountingDown(fragment, true);
                        getSkipText(fragment).setText("跳过 " + getCountdown(fragment) + "s");
                        // The label shows the current value first, then the value is lowered.
                        fragment.decrementCountdown();

                        // Only this branch re-posts, so the loop stops after the switch to the
                        // open view.
                        sendEmptyMessageDelayed(getCountdownMessage(), 1000);
                    }
                } else {
                    setCountingDown(fragment, false);
                }
            }
        }
    }

    private static int getCountdownMessage() {
        return countdownMessage;
    }

    /**
     * Post-decrement: returns the value from before the decrement.
     */
    private int decrementCountdown() {
        return countdown--;
    }

    private static LinearLayout getOpenRoot(CommonGuideFragment fragment) {
        return fragment.openRoot;
    }

    private static TextView getSkipText(CommonGuideFragment fragment) {
        return fragment.skipText;
    }

    private static int getCountdown(CommonGuideFragment fragment) {
        return fragment.countdown;
    }

    /**
     * Stores the flag and returns the same value.
     */
    private static boolean setCountingDown(CommonGuideFragment fragment, boolean countingDown) {
        fragment.countingDown = countingDown;
        return countingDown;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findView(int id) {
        return (T) rootView.findViewById(id);
    }

    /**
     * The handle goes in a field, not the arguments bundle. A fragment the framework re-creates
     * from saved state therefore starts with `guideHandle` null.
     */
    public static CommonGuideFragment newInstance(GuideHandle guideHandle) {
        CommonGuideFragment fragment = new CommonGuideFragment();
        fragment.guideHandle = guideHandle;
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the infinite loop started in onCreateView and drops the view reference.
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView = null;
        }
    }
}
