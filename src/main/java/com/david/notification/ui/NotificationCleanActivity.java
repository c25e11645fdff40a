/*
 * Shows the notifications the user can clear, runs a clear on request, and then shows a result
 * panel with one advertisement. The activity never reads notifications itself. loadNotifications
 * and startClean post NotificationCleanOrListEvent objects ("list" or "clear") on EventBus.
 * Answers come back as NotificationListEvent through onPostingEvent on the main thread, which
 * hands them to updateNotificationList. That method refills the list shared with the adapter,
 * picks the screen state from the listener type, and may schedule loadAds. loadAds binds the ad
 * either as a ready-made SDK view (bindViewAd) or as raw data shown in the layout's own ad views
 * (bindAdData).
 */
package com.david.notification.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ad.SDKAdLoader;
import com.ad.boring.BoringAdDataUtil;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.config.AdSdkDataInterface;
import com.ad.config.AdSdkViewInterface;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AdDataResult;
import com.ad.network.AdNetworkResp;
import com.base.common.arch.http.callback.ACallback;
import com.base.common.arch.loader.ImageLoader;
import com.base.common.tools.system.AndroidUtil;
import com.base.common.tools.system.ToastManager;
import com.base.common.tools.system.ViewUtil;
import com.base.common.widget.ExtendImageView;
import com.base.statistic.stats_own.AdStatistic;
import com.base.statistic.stats_own.ClickStatistic;
import com.base.statistic.stats_own.ExposureStatistic;
import com.david.notification.R;
import com.david.notification.adapter.ExpandableNotificationAdapter;
import com.david.notification.util.NotificationCleanUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.melsaro.keepalive.entity.notification.NotificationBean;
import com.melsaro.keepalive.entity.notification.NotificationCleanOrListEvent;
import com.melsaro.keepalive.entity.notification.NotificationListEvent;
import com.melsaro.keepalive.utils.OnMultiClickListener;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * EventBus registration lasts from onCreate to onDestroy. Replies that still arrive after
 * destruction are dropped by the isDestroyed check in updateNotificationList.
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class NotificationCleanActivity extends AppCompatActivity {
    public static final String TAG = "NCleanActivity";

    /**
     * True until the posted loadAds task first runs. After that, later "0" or "2" results, such as
     * a re-list after onRestart, no longer schedule another ad request.
     */
    public boolean adsPending = true;
    /**
     * Read by the list's touch listener, where true makes it swallow touches. It is set true just
     * before each "list" request and set false when any list result arrives.
     */
    public boolean touchBlocked = true;
    /**
     * This is the single list instance the adapter is built on. updateNotificationList changes it
     * in place rather than replacing it, so the adapter keeps seeing the same object.
     */
    public ArrayList<NotificationBean> notificationBeans = new ArrayList<>();
    public LinearLayout notificationListWrapper;
    public TextView notificationTotalCount;
    public LinearLayout notificationTotalLayout;
    public RecyclerView notificationList;
    public TextView listStateText;
    public ImageView listCleanIcon;
    public TextView cleanButton;
    public ImageView closeButton;
    public TextView totalCleanCount;
    public TextView cleanNotificationCount;
    public LinearLayout cleanSucceedLayout;
    public LinearLayout notificationCountLayout;
    /**
     * Set by startClean and cleared only when a type "2" result arrives. While it is set,
     * onRestart skips reloading, so the cleaning state is not overwritten by a fresh list.
     */
    public boolean cleanInProgress = false;
    public ExpandableNotificationAdapter notificationAdapter;
    public LinearLayout notificationSettingLayout;
    public Button notificationSettingButton;
    /**
     * Holds the data-style ad bound last by bindAdData so onDestroy can release it. It stays null
     * when only a view-style ad, or no ad, was shown.
     */
    public AdSdkDataInterface adDataInterface;
    public Gson gson = new Gson();
    public View cleanCompleteAdLayer;
    public View adWrapper;
    public NativeAdContainer nativeAdContainer;
    public CardView templateAdWrapper;
    public ImageView adTextLogo;
    public ImageView adToutiaoLogo;
    public ImageView adLogo;
    public TextView adTitle;
    public TextView adContent;
    public TextView adCreativeButton;
    public ExtendImageView adBigImage;
    public SDKAdLoader adLoader;
    public Handler mHandler;
    /**
     * Assigned once in onCreate and reused for the ad description request, both SDK loads, view
     * registration and the statistic's position field.
     */
    public RequestType requestType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkMode(this);

        setContentView(R.layout.activity_notification_clean);
        EventBus.getDefault().register(this);
        adLoader = new SDKAdLoader(this);
        requestType = RequestType.SYSTEM_CLEAN_BANNER;
        new ExposureStatistic.Builder()
                .setEvent("notification_clean")
                .build().send();
        bindViews();
        loadNotifications();

        mHandler = new Handler();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops further list events, and the bound data ad (if any) is destroyed
        // with the screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (adDataInterface != null) {
            adDataInterface.destroy();
        }
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread whatever thread posted it, so
     * updateNotificationList can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostingEvent(NotificationListEvent event) {
        updateNotificationList(event.getListenerType(), event.getCount(), event.getNotificationBeans());
    }

    @Override
    public void onRestart() {
        // Runs when the activity comes back from being stopped, for example on return from the
        // whitelist screen opened by openWhiteList.
        super.onRestart();
        // 不在清理中， 更新列表
        if (!cleanInProgress) {
            loadNotifications();
        }
    }

    /**
     * Called once from onCreate after setContentView. It looks up every view, attaches the adapter
     * to notificationBeans and wires the click handlers. adWrapper starts hidden and becomes
     * visible only when bindAdData's big image loads.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindViews() {
        notificationCountLayout = findViewById(R.id.ll_notification_count);
        listCleanIcon = findViewById(R.id.icon_list_clean);
        listStateText = findViewById(R.id.tv_list_state);
        notificationList = findViewById(R.id.notification_clean_list);
        notificationList.setLayoutManager(new LinearLayoutManager(this));
        notificationAdapter = new ExpandableNotificationAdapter(getApplicationContext(), notificationBeans);
        notificationList.setAdapter(notificationAdapter);
        notificationTotalLayout = findViewById(R.id.notification_total_ll);
        notificationTotalCount = findViewById(R.id.notification_total_count);
        adTitle = findViewById(R.id.ad_title);
        adContent = findViewById(R.id.ad_content);
        adLogo = findViewById(R.id.ad_logo);
        adCreativeButton = findViewById(R.id.ad_creative_button);
        adBigImage = findViewById(R.id.ad_big_image);
        cleanCompleteAdLayer = findViewById(R.id.clean_complete_ad_layer);
        adWrapper = findViewById(R.id.ad_wrapper);
        adWrapper.setVisibility(View.GONE);
        nativeAdContainer = findViewById(R.id.gdtContainer);
        cleanButton = findViewById(R.id.clean_button);
        closeButton = findViewById(R.id.close);
        notificationSettingLayout = findViewById(R.id.notification_setting_ll);
        notificationSettingButton = findViewById(R.id.notification_setting);
        cleanSucceedLayout = findViewById(R.id.clean_succeed);
        notificationListWrapper = findViewById(R.id.notification_list_wrapper);
        cleanNotificationCount = findViewById(R.id.tv_clean_notification_count);
        totalCleanCount = findViewById(R.id.tv_clean_total_count);
        adTextLogo = findViewById(R.id.ad_text_logo_lite);
        adToutiaoLogo = findViewById(R.id.ad_toutiao_logo_lite);
        templateAdWrapper = findViewById(R.id.templateAdWrapper);

        try {
            // Returning true consumes the event, so scrolling is blocked until touchBlocked is
            // cleared.
            notificationList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 列表数据返回前拦截触摸
                    return touchBlocked;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Closing sends a click statistic before finishing, regardless of whether a clean is
        // running.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ClickStatistic.Builder()
                        .setEvent("notification_clean_list_close")
                        .build().send();
                finish();
            }
        });
        // The settings row and its button do the same thing, both through OnMultiClickListener
        // rather than a plain click listener.
        notificationSettingLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                openWhiteList();
            }
        });
        notificationSettingButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                openWhiteList();
            }
        });
        // The clean button always calls startClean. It is not disabled while cleanInProgress is
        // set.
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startClean();
            }
        });
    }

    /**
     * Runs for every NotificationListEvent. listenerType selects the screen: "0" shows the
     * empty-state texts, "2" shows the outcome of a clear with its count, and "1" shows the list
     * with its count. Any other value refreshes the list data but leaves visibility unchanged.
     * listenerType and notificationData must be non-null, because switching on a null String and
     * addAll(null) both throw NullPointerException.
     */
    private void updateNotificationList(String listenerType, int count, ArrayList<NotificationBean> notificationData) {
        // Replies can arrive after the activity has been destroyed. Returning here keeps them from
        // touching its views.
        if (isDestroyed() || notificationList == null) {
            return;
        }
        touchBlocked = false;

        // The list is emptied and the adapter notified before refilling, so the old rows go away
        // first. The same list object is then refilled and handed back to the adapter, keeping
        // notificationBeans and the adapter's data identical.
        notificationBeans.clear();
        notificationAdapter.notifyDataSetChanged();
        notificationBeans.addAll(notificationData);
        notificationAdapter.setNotifications(notificationBeans);
        notificationAdapter.notifyDataSetChanged();

        notificationAdapter.expandAll();

        switch (listenerType) {
            case "0":
                // Posting with zero delay runs loadAds on a later main-loop pass, after the
                // visibility changes below. adsPending is cleared only when that task runs.
                if (adsPending) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adsPending = false;
                            loadAds();
                        }
                    }, 0);
                }
                cleanNotificationCount.setText("通知栏很干净");
                totalCleanCount.setText("常清理可保证手机高速运行");

                notificationTotalLayout.setVisibility(View.GONE);
                cleanSucceedLayout.setVisibility(View.VISIBLE);
                notificationListWrapper.setVisibility(View.GONE);
                cleanCompleteAdLayer.setVisibility(View.VISIBLE);
                break;
            case "2":

                if (adsPending) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adsPending = false;
                            loadAds();
                        }
                    }, 0);
                }
                // Ends the clean begun by startClean, so a later onRestart reloads the list again.
                cleanInProgress = false;
                cleanNotificationCount.setText(count + "条通知已被清理");
                // count is the number cleared by this run. The second line shows the cumulative
                // figure read from NotificationCleanUtil, e.g. count 5 gives "5条通知已被清理" followed
                // by the stored running total.
                totalCleanCount.setText("累计清理" + NotificationCleanUtil.getCleanCount(getApplicationContext()) + "条通知");

                notificationTotalLayout.setVisibility(View.GONE);
                cleanSucceedLayout.setVisibility(View.VISIBLE);
                notificationListWrapper.setVisibility(View.GONE);
                cleanCompleteAdLayer.setVisibility(View.VISIBLE);

                break;
            case "1":
                // count is shown as sent in the event. It is not derived from the size of
                // notificationData.
                notificationTotalCount.setText("" + count);

                notificationListWrapper.setVisibility(View.VISIBLE);
                notificationTotalLayout.setVisibility(View.VISIBLE);
                notificationCountLayout.setVisibility(View.VISIBLE);
                // Hides the progress icon that startClean shows, resetting the header left over
                // from an earlier cleaning state.
                listCleanIcon.setVisibility(View.GONE);
                listStateText.setText("通知可被清理");
                cleanButton.setText("马上清理");

                cleanSucceedLayout.setVisibility(View.GONE);
                cleanCompleteAdLayer.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Switches the header and button to the cleaning texts and asks over EventBus for a clear. The
     * outcome comes back later as a type "2" event, which resets cleanInProgress.
     */
    private void startClean() {
        // 执行清理操作
        new ClickStatistic.Builder()
                .setEvent("notification_clean_list_now")
                .build().send();
        cleanInProgress = true;
        listCleanIcon.setVisibility(View.VISIBLE);
        listStateText.setText("清理中...");
        cleanButton.setText("清理中...");
        EventBus.getDefault().post(new NotificationCleanOrListEvent("clear"));
    }

    /**
     * Sends a click statistic, then opens NotificationCleanWhiteListActivity. Coming back triggers
     * onRestart, which reloads the list unless a clean is running.
     */
    private void openWhiteList() {
        new ClickStatistic.Builder()
                .setEvent("notification_clean_setting")
                .build().send();
        Intent intent = new Intent(this, NotificationCleanWhiteListActivity.class);
        startActivity(intent);
    }

    /**
     * The request is sent from a new thread. touchBlocked is set first so the list stays locked
     * until the reply reaches updateNotificationList.
     */
    private void loadNotifications() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 获取通知栏列表
                touchBlocked = true;
                EventBus.getDefault().post(new NotificationCleanOrListEvent("list"));
            }
        }).start();
    }

    /**
     * Requests the ad description for requestType. Only the first entry is used, and only when its
     * type is "sdk" (compared case-insensitively). Any other type, an empty or null result, a
     * cached result or a network failure leaves the ad area untouched.
     */
    private void loadAds() {
        AdNetworkResp.requestAdData(AdSdkVendor.BORING_API, requestType, null, new ACallback<AdDataResult<List<AdData>>>() {
            @Override
            public void onCacheSuccess(AdDataResult<List<AdData>> result) {

            }

            @Override
            public void onSuccess(AdDataResult<List<AdData>> result) {
                if (result == null || result.getData() == null || result.getData().size() <= 0) {
                    return;
                }

                AdData data = result.getData().get(0);

                if ("sdk".equalsIgnoreCase(data.getType())) {
                    //广告位宽度
                    SDKAdLoader.SdkAdRequetExtras adRequetExtras = new SDKAdLoader.SdkAdRequetExtras();
                    SDKAdLoader.SdkAdRequetExtras.fillFromAdData(adRequetExtras, data);
                    // The ad width is the screen width minus both side margins, with the margin
                    // dimension converted by px2dp. For example, a width of 360 with a margin that
                    // converts to 12 gives 360 - 2 * 12 = 336.
                    adRequetExtras.adWidth = (AndroidUtil.getScreenWidth(getApplication())
                            - 2 * ViewUtil.px2dp(getApplicationContext(), getApplication().getResources().getDimensionPixelSize(R.dimen.virus_detection_template_ad_margin)));

                    // TOUTIAO is the default vendor. Only a source equal to "gdt" (ignoring case)
                    // switches to GDT.
                    AdSdkVendor vendor = AdSdkVendor.TOUTIAO;
                    if ("gdt".equalsIgnoreCase(data.getSource())) {
                        vendor = AdSdkVendor.GDT;
                        // For that source, both extra logo views are made invisible but keep their
                        // space in the layout.
                        adTextLogo.setVisibility(View.INVISIBLE);
                        adToutiaoLogo.setVisibility(View.INVISIBLE);
                    }
                    final AdSdkVendor finalVendor = vendor;
                    adLoader.loadAd(new SDKAdLoader.SdkAdRequest() {
                        @Override
                        public void onViewAdLoaded(AdSdkViewInterface viewInterface, SDKAdLoader.SdkAdRequestWrapper wapper) {
                            bindViewAd(viewInterface);
                        }

                        @Override
                        public void onViewAdShown(AdSdkViewInterface adSdkViewInterface, SDKAdLoader.SdkAdRequestWrapper wapper) {
                        }

                        @Override
                        public void onDataAdLoaded(AdSdkDataInterface adSdkDataInterface) {
                            // data is the chosen ad description. It is passed along so exposure
                            // and click reports refer to it.
                            bindAdData(adSdkDataInterface, data);
                        }

                        // Retries once with the same vendor, request type and extras. A second
                        // failure is ignored, so at most two loads are made per description.
                        @Override
                        public void onAdFailed(SDKAdLoader.SdkAdRequestWrapper wrapper, String reason) {
                            adLoader.loadAd(new SDKAdLoader.SdkAdRequest() {
                                @Override
                                public void onViewAdLoaded(AdSdkViewInterface viewInterface, SDKAdLoader.SdkAdRequestWrapper wapper) {
                                    bindViewAd(viewInterface);
                                }

                                @Override
                                public void onViewAdShown(AdSdkViewInterface adSdkViewInterface, SDKAdLoader.SdkAdRequestWrapper wapper) {
                                }

                                @Override
                                public void onDataAdLoaded(AdSdkDataInterface adSdkDataInterface) {
                                    bindAdData(adSdkDataInterface, data);
                                }

                                @Override
                                public void onAdFailed(SDKAdLoader.SdkAdRequestWrapper wrapper, String reason) {
                                }
                            }, finalVendor, requestType, adRequetExtras);
                        }
                    }, vendor, requestType, adRequetExtras);
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
            }
        });
    }

    /**
     * Fills the layout's own ad views from a data-style ad. Icon and texts are set at once, but
     * adWrapper becomes visible only when the big image loads; if the image fails, the wrapper
     * stays hidden. Exposure reporting, container registration and the statistic are sent
     * regardless of the image.
     */
    private void bindAdData(final AdSdkDataInterface dataInterface, final AdData adData) {
        this.adDataInterface = dataInterface;
        ImageLoader.getInstance().loadImage(adLogo, dataInterface.getIcon(), R.color.white);

        adTitle.setText(dataInterface.getTitle());
        adContent.setText(dataInterface.getContent());
        adCreativeButton.setText(dataInterface.getButtonText());

        ImageLoader.getInstance().loadDrawable(this, dataInterface.getImageUrl(), R.color.transparent, new ImageLoader.GetDrawableCallback() {
            @Override
            public void onSuccess(Drawable drawable) {
                adWrapper.setVisibility(View.VISIBLE);
                adBigImage.setImageDrawable(drawable);

                // The wrapper slides up from one full height of itself below to its final place.
                // For example, a 300 px tall wrapper starts 300 px lower and reaches 0 after 200
                // ms.
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1,
                        Animation.RELATIVE_TO_SELF, 0);
                animation.setDuration(200);
                adWrapper.startAnimation(animation);
            }

            @Override
            public void onFail(Drawable drawable) {
            }
        });

        BoringAdDataUtil.reportExposureSimple(this, adData, "", false);

        // nativeAdContainer is registered here, and the same container is passed to onClick when
        // the ad is clicked.
        dataInterface.registerAdView(nativeAdContainer, requestType);
        AdStatistic.Builder builder = new AdStatistic.Builder("adinview");
        // "unkown" is the position used when requestType is null. The source gets an "sdk_" prefix
        // in front of the SDK's own source value.
        builder.setPosition(requestType != null ? requestType.value() : "unkown")
                .setSource("sdk_" + dataInterface.getAdInfo().source)
                .setTitle(dataInterface.getTitle()).setAdId(dataInterface.getAdInfo().adId)
                .setPlacementId(dataInterface.getAdInfo().getPlacementId()).build().send();
        dataInterface.setAdInteractiveListener(new AdSdkDataInterface.AdInteractiveListener() {
            @Override
            public void onAdClicked() {
                dataInterface.onClick(nativeAdContainer);
                BoringAdDataUtil.clickAd(NotificationCleanActivity.this, adData);
                // Download-type ads also show a short toast. It is built with null text and filled
                // in afterwards.
                if (dataInterface.isDownloadAd()) {
                    ToastManager.ToastWrapper wrapper = ToastManager.makeText(NotificationCleanActivity.this, (CharSequence) null, Toast.LENGTH_SHORT);
                    wrapper.toast.setText("已开始下载");
                    wrapper.show();
                }
            }
        });
    }

    /**
     * Used when the SDK supplies a ready-made view. The data-style wrapper is hidden and the view
     * is added into templateAdWrapper. Clicking or closing the ad finishes this activity, and
     * getActivity gives the SDK this activity as its host.
     */
    private void bindViewAd(final AdSdkViewInterface viewInterface) {
        adWrapper.setVisibility(View.GONE);
        templateAdWrapper.addView(viewInterface.getAdView());
        viewInterface.setAdInteractiveListener(new AdSdkViewInterface.AdInteractiveListener() {
            @Override
            public void onAdClicked() {
                if (viewInterface.isDownloadAd()) {
                    // The toast is wrapped in try/catch so that a failure there is only logged.
                    // The finish() call after it still runs.
                    try {
                        ToastManager.ToastWrapper wrapper = ToastManager.makeText(NotificationCleanActivity.this, (CharSequence) null, Toast.LENGTH_SHORT);
                        wrapper.toast.setText("已开始下载");
                        wrapper.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                finish();
            }

            @Override
            public void onAdClosed() {
                finish();
            }

            @Override
            public Activity getActivity() {
                return NotificationCleanActivity.this;
            }
        });
    }
}
