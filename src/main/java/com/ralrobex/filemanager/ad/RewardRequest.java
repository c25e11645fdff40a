/*
 * Loads and automatically shows a rewarded video ad for a placement through the ad SDK's
 * VideoSession, exposed as a lazily created singleton. requestRewardVideo clears the ready flag.
 * The flag is set again when the ad loads, when it fails (which also broadcasts ACTION_NO_AD
 * through the activity), or when the main-looper handler fires five seconds later, whichever comes
 * first. ready is volatile, so every thread sees its latest value.
 */
package com.ralrobex.filemanager.ad;

import android.arch.lifecycle.LifecycleObserver;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.ad.SDKAdLoader;
import com.ad.common.RequestType;
import com.ad.config.AdSdkDataInterface;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.session.video.SimpleVideoAdRequest;
import com.ad.session.video.VideoSession;
import com.base.common.tools.system.ActivityUtil;

public class RewardRequest implements LifecycleObserver {

    /**
     * Placement names for requestRewardVideo; the request itself checks only that the placement is
     * not empty.
     */
    public static final String TAB_HOME = "tab_home";
    public static final String TAB_MINE = "tab_mine";

    public static final String ITEM_CLEAR_BEFORE = "item_clear_before";
    public static final String ITEM_CLEAR_LATER = "item_clear_later";

    public static final String ITEM_HIGH_BEFORE = "item_high_before";
    public static final String ITEM_HIGH_LATER = "item_high_later";

    public static final String ITEM_WX_BEFORE = "item_wx_before";
    public static final String ITEM_WX_LATER = "item_wx_later";

    public static final String ITEM_QQ_BEFORE = "item_qq_before";
    public static final String ITEM_QQ_LATER = "item_qq_later";

    public static final String ITEM_FILE_BEFORE = "item_file_before";
    public static final String ITEM_FILE_LATER = "item_file_later";
    public static final String ITEM_INSTALL_BEFORE = "item_install_before";
    public static final String ITEM_INSTALL_LATER = "item_install_later";

    /**
     * Broadcast action sent through the activity when the ad fails to load.
     */
    public static final String ACTION_NO_AD = "android.support.v4.RewardRequest.ACTION_NO_AD";
    public static final String TAG = "RewardRequest";
    public static volatile RewardRequest instance;

    public volatile boolean ready = true;

    /**
     * Double-checked locking; instance is volatile, so a thread outside the lock never sees a
     * half-built object.
     */
    public static RewardRequest getInstance() {
        if (instance == null) {
            synchronized (RewardRequest.class) {
                if (instance == null) {
                    instance = new RewardRequest();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing for a null activity or an empty placement, and leaves ready unchanged in that
     * case; synchronized, so concurrent calls build and connect their sessions one at a time.
     */
    public synchronized void requestRewardVideo(final FragmentActivity activity, final String placement) {

        if (activity == null || TextUtils.isEmpty(placement)) {
            return;
        }
        // Cleared before connecting; the load callback, the failure callback or the delayed
        // message sets it back to true.
        this.ready = false;

        final BoringRequestExtras boringRequestExtras = new BoringRequestExtras();
        boringRequestExtras.placement = placement;

        final VideoSession videoSession =  new VideoSession.Builder()
                .setActivity(activity)
                .setRequestExtras(boringRequestExtras)
                .setRequestType(RequestType.REWARD_VIDEO)
                .setAutoShow(true)
                .setPreloadOnly(false)
                .setAdRequestListener(new SimpleVideoAdRequest() {
                    @Override
                    public void onAdLoaded(AdSdkDataInterface info) {
                        ready = true;
                    }

                    @Override
                    public void onAdFailed(SDKAdLoader.SdkAdRequestWrapper sdkAdRequest, String errorMsg) {
                        ready = true;
                        Intent intent = new Intent();
                        intent.setAction(ACTION_NO_AD);
                        // The broadcast is sent only if ActivityUtil.isAlive accepts the activity
                        // at failure time.
                        if (ActivityUtil.isAlive(activity)) {
                            activity.sendBroadcast(intent);
                        }
                    }
                }).build();
        videoSession.connect();
        // Cancels any pending reset left by an earlier request, so the five-second window restarts
        // from this call.
        handler.removeMessages(1001);
        // marks the request as ready again after 5 seconds, even without a callback
        handler.sendEmptyMessageDelayed(1001, 5000);
    }

    /**
     * Created together with the instance and bound to the main looper, so the delayed reset runs
     * on the main thread; message 1001 is the only one it acts on.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                RewardRequest.this.ready = true;
            }
        }
    };
}
