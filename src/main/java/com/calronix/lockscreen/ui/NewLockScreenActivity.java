package com.calronix.lockscreen.ui;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.arch.lifecycle.Lifecycle;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calronix.lockscreen.R;
import com.calronix.lockscreen.adapter.LockScreenListAdapter;
import com.calronix.lockscreen.aidl.MelsaRoScreenStateAidlInterface;
import com.calronix.lockscreen.service.LockScreenService;
import com.calronix.lockscreen.util.LockScreenUtils;
import com.calronix.lockscreen.vh.AdSDKToolsViewHolder;
import com.calronix.lockscreen.widget.LockScreenRecyclerView;
import com.calronix.lockscreen.widget.LockScreenSlideLayout;
import com.calronix.lockscreen.widget.lockscreenbanner.LockScreenBanner;
import com.ad.SDKAdLoader;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AdDataResult;
import com.ad.network.AdNetworkResp;
import com.alpha.core.base.GeneralCallback;
import com.base.arouterconfig.ARouterManager;
import com.base.common.arch.http.callback.ACallback;
import com.base.common.arch.loader.ImageLoader;
import com.base.common.tools.system.ActivityUtil;
import com.base.common.tools.system.AndroidUtil;
import com.base.common.tools.system.CpuUtil;
import com.base.common.tools.system.MemoryUtil;
import com.base.common.tools.system.RomUtil;
import com.base.config.multiapps.MultiConfigManager;
import com.base.config.multiapps.bean.AppConfigResult;
import com.base.config.multiapps.bean.user.LoopBannerBean;
import com.base.statistic.stats_own.ClickStatistic;
import com.melsaro.keepalive.entity.common.ItemType;
import com.ralrobex.filemanager.AppContext;
import com.melsaro.keepalive.entity.feeds.FeedsListItemBean;
import com.melsaro.keepalive.entity.lockscreen.SystemApp;
import com.melsaro.keepalive.model.feeds.FeedsItemRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 新锁屏中心
 * 层级：有一个RecyclerView控件，还有一个LockScreenSlideLayout控件，
 */
public class NewLockScreenActivity extends FragmentActivity {
    public static final String TAG = "NewLockScreenActivity";
    public static final String EXTRAS_TYPE = "com.example.popwindow.ui.EXTRAS_TYPE";

    public static final int DEFAULT_STATE = 1;
    /**
     * Static flag: it is set true when an ad request fails or returns no data, and false after a
     * request returns at least one ad or when message 2 runs. Message 0 keeps polling only while
     * it is false.
     */
    public static boolean screenOn;
    /**
     * Static flag: while true, message 2 skips pushing or requesting ads and onResume schedules no
     * poll. Within this class it is only ever assigned false, by applyAppConfig.
     */
    public static boolean refreshSuppressed;

    /**
     * Static, so it is shared by every instance and survives recreation. It holds the last action
     * string from the "action" extra, the back key, a CLOSE_SYSTEM_DIALOGS broadcast, an item
     * click or a slide finish. The initial "" counts as empty for TextUtils.isEmpty.
     */
    public static String lastAction = "";
    /**
     * Static id of the first ad last placed in the list. updateFeedsList rebuilds the list only
     * when the incoming first ad's id differs from it, ignoring case.
     */
    public static String lastAdId = "";
    /**
     * The adapter receives this same list in onCreate. updateFeedsList clears and refills it and
     * the delete listener removes from it by position, so every change must be followed by an
     * adapter notify.
     */
    public ArrayList<FeedsListItemBean> feedsItems = new ArrayList<>();
    public ImageView cpuDangerIcon;
    public ImageView systemCleanDangerIcon;
    public static List<SystemApp> systemApps;
    public LockScreenListAdapter adapter;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public CloseSystemBroadcastReceiver closeSystemReceiver;

    public LockScreenRecyclerView recyclerView;
    public LockScreenBanner lockScreenBanner;
    public LockScreenBanner bigBanner;
    //正常模式布局
    public LinearLayout normalModeLayout;
    //图片模式布局
    public LinearLayout imageModeLayout;
    public LockScreenSlideLayout slideLayout;
    public TextView timeView;
    public TextView dateView;
    public ImageView backgroundView;

    /**
     * Created at most once, in onCreate, and handed to the adapter.
     */
    public SDKAdLoader adLoader;
    /**
     * dispatchFeeds drops every update while this is null. It is set in onCreate and replaced in
     * onNewIntent.
     */
    public Intent currentIntent;
    /**
     * Set in onStop. onDestroy saves the unlocked state for USER_PRESENT only if the activity was
     * never stopped.
     */
    public boolean wasStopped;

    //CPU
    public ImageView cpuTempIcon;
    public TextView cpuTempText;
    public TextView cpuTempHint;
    public View cpuTempWrapper;
    //系统清理
    public ImageView systemCleanIcon;
    public TextView systemCleanText;
    public TextView systemCleanHint;
    public View systemCleanWrapper;

    /**
     * True when height divided by width exceeds 1.8. For example, 2340/1080 ≈ 2.17 gives true and
     * 1920/1080 ≈ 1.78 gives false. It chooses which background URL getBackgroundUrl returns.
     */
    public boolean wideScreen = false;
    //oppo手机上绑定的锁屏服务连接
    public ServiceConnection serviceConnection;
    /**
     * Holds the AIDL proxy once the OPPO-only binding connects. unbindStateService calls screenOff
     * on it only if it is non-null.
     */
    public MelsaRoScreenStateAidlInterface screenStateService;
    public boolean rewardGranted = true;

    //更新系统时间的Handler
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Stops the loop once the activity is destroyed, so a late tick cannot touch dead
                // views.
                if (ActivityUtil.isDestroyed(NewLockScreenActivity.this)) {
                    return;
                }

                if (timeView != null) {
                    timeView.setText(LockScreenUtils.getCurrentDate());
                    // The re-post sits inside the null check, so a missing timeView ends the loop
                    // instead of spinning.
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };


    /**
     * Has an empty body. onStop posts it 4000 ms later on mHandler, and onResume removes it.
     */
    public final Runnable emptyRunnable = new Runnable() {
        @Override
        public void run() {

        }
    };

    /**
     * Loads the left-in layout animation, triggers a full rebind and schedules the animation, so
     * every visible item animates on the next layout pass. It relies on the adapter set in
     * onCreate.
     */
    private void animateRecycler(RecyclerView recyclerView) {

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation_left_in);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    //刷新的状态机
    public Handler stateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is the polling step: it runs only while screenOn is false and lastAction
            // is a screen-on variant (either spelling, any case), then requests an ad and re-posts
            // itself after 30 s. Any other lastAction, or a failed or empty request that sets
            // screenOn true, ends the loop.
            if (msg.what == 0) {
                if (!isScreenOn()) {
                    if (!TextUtils.isEmpty(getLastAction())
                            && (getLastAction().equalsIgnoreCase("android.intent.action.SCREEN_ON") || "android.intent.action.screen.on".equalsIgnoreCase(getLastAction()))) {
                        NewLockScreenActivity.requestAd(NewLockScreenActivity.this, "message=0");
                        getRefreshHandler(NewLockScreenActivity.this).sendEmptyMessageDelayed(0, 30000);
                    }
                }
            } else if (msg.what == 1) {
                // Message 1 requests an ad once, with no state check. The request is still dropped
                // unless the activity is resumed.
                NewLockScreenActivity.requestAd(NewLockScreenActivity.this, "message=1");
            } else if (msg.what == 2) {
                // Message 2 is the screen-on entry point. If a bean from an earlier request is
                // cached, it is saved, pushed and polling restarts after 4 s. Otherwise an ad is
                // requested at once and polling starts after 10 s.
                if (!isRefreshSuppressed()) {
                    // Clearing the flag first lets the message 0 scheduled below pass its
                    // !isScreenOn() check.
                    setScreenOn(false);
                    if (AdSDKToolsViewHolder.currentBean != null) {
                        ArrayList<FeedsListItemBean> arrayList = new ArrayList<>();
                        arrayList.add(AdSDKToolsViewHolder.currentBean);
                        LockScreenUtils.saveLockScreenData(AppContext.getApplication(), arrayList);
                        pushFeeds(NewLockScreenActivity.this, arrayList, "refreshPushData");
                        // Removing pending messages 1 and 0 before re-posting keeps at most one
                        // poll chain running.
                        getRefreshHandler(NewLockScreenActivity.this).removeMessages(1);
                        getRefreshHandler(NewLockScreenActivity.this).removeMessages(0);
                        getRefreshHandler(NewLockScreenActivity.this).sendEmptyMessageDelayed(0, 4000);
                    } else {
                        getRefreshHandler(NewLockScreenActivity.this).removeMessages(1);
                        getRefreshHandler(NewLockScreenActivity.this).sendEmptyMessage(1);
                        getRefreshHandler(NewLockScreenActivity.this).removeMessages(0);
                        getRefreshHandler(NewLockScreenActivity.this).sendEmptyMessageDelayed(0, 10000);
                    }
                }
                // Banners are reloaded on every message 2, even when refresh is suppressed.
                reloadBanners(NewLockScreenActivity.this);
            }
        }
    };


    /**
     * Stores the proxy and returns it, so the connection callback can set and use it in one
     * expression.
     */
    public static MelsaRoScreenStateAidlInterface setScreenStateService(NewLockScreenActivity newLockScreenActivity, MelsaRoScreenStateAidlInterface screenStateInterface) {
        newLockScreenActivity.screenStateService = screenStateInterface;
        return screenStateInterface;
    }

    /**
     * Returns the live list, not a copy, so callers that mutate it must notify the adapter.
     */
    public static ArrayList getFeedsItems(NewLockScreenActivity newLockScreenActivity) {
        return newLockScreenActivity.feedsItems;
    }

    public static LockScreenListAdapter getAdapter(NewLockScreenActivity newLockScreenActivity) {
        return newLockScreenActivity.adapter;
    }

    /**
     * Returns stateHandler, the refresh state machine, not the clock handler.
     */
    public static Handler getRefreshHandler(NewLockScreenActivity newLockScreenActivity) {
        return newLockScreenActivity.stateHandler;
    }

    public static LinearLayout getImageModeLayout(NewLockScreenActivity newLockScreenActivity) {
        return newLockScreenActivity.imageModeLayout;
    }

    public static LockScreenBanner getBigBanner(NewLockScreenActivity newLockScreenActivity) {
        return newLockScreenActivity.bigBanner;
    }

    public static LockScreenBanner getLockScreenBanner(NewLockScreenActivity newLockScreenActivity) {
        return newLockScreenActivity.lockScreenBanner;
    }

    public static void refreshPendingAd(NewLockScreenActivity newLockScreenActivity) {
        newLockScreenActivity.refreshAdItem();
    }

    /**
     * The reason is forwarded unchanged. Only "onCreate" bypasses the resumed-state check in
     * requestBoringAd.
     */
    public static void requestAd(NewLockScreenActivity newLockScreenActivity, String reason) {
        newLockScreenActivity.requestBoringAd(reason);
    }

    public static boolean setRewardGranted(NewLockScreenActivity newLockScreenActivity, boolean granted) {
        newLockScreenActivity.rewardGranted = granted;
        return granted;
    }

    /**
     * Wraps the cached ad bean in a one-element list, persists it and pushes it through
     * dispatchFeeds. Unlike message 2, it schedules no poll, and it does nothing when no bean is
     * cached.
     */
    private void refreshAdItem() {
        if (AdSDKToolsViewHolder.currentBean != null) {

            ArrayList<FeedsListItemBean> bean = new ArrayList<>();
            bean.add(AdSDKToolsViewHolder.currentBean);
            LockScreenUtils.saveLockScreenData(AppContext.getApplication(), bean);
            dispatchFeeds(bean, "refreshPushData");

        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // BACK is recorded before normal dispatch, so onKeyDown still receives the key afterwards.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            lastAction = "android.intent.action.BACK";
        }
        return super.dispatchKeyEvent(keyEvent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These flags let the window appear above the keyguard and dismiss an insecure keyguard
        // when shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);

        // On API 21 and later, content is laid out under the status bar and the bar is drawn by
        // the window.
        if (Build.VERSION.SDK_INT >= 21) {

            View decorView = getWindow().getDecorView();
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Color 0 is fully transparent, so the background image shows through the status bar.
            window.setStatusBarColor(0);
        }

        try {
            //加载视图
            setContentView(R.layout.activity_ls_tools);
        } catch (Exception e) {
            // If inflating the layout throws, the activity is asked to finish.
            finish();
        }

        bigBanner = findViewById(R.id.lockScreenBigBanner);
        normalModeLayout = findViewById(R.id.ll_lock_screen_mode_normal);
        imageModeLayout = findViewById(R.id.ll_lock_screen_mode_image);
        lockScreenBanner = findViewById(R.id.lockScreenBanner);
        // The small banner stays hidden until loadBanners receives data while the image-mode
        // layout is not visible.
        lockScreenBanner.setVisibility(View.INVISIBLE);
        //找出列表控件
        recyclerView = findViewById(R.id.recyclerView_lock_screen);
        //设置列表布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter and loader are built only when absent, and the adapter is given feedsItems
        // by reference.
        if (adapter == null) {
            if (adLoader == null) {
                adLoader = new SDKAdLoader(this);
            }
            //初始化Adapter
            adapter = new LockScreenListAdapter(this, feedsItems, recyclerView);
            adapter.setAdLoader(adLoader);
        }

        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_left_in);
        recyclerView.setLayoutAnimation(animationController);


        // Snapping makes each horizontal swipe settle on exactly one item.
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(recyclerView);
        //把adapter加载到RecyclerView
        recyclerView.setAdapter(adapter);

        //设置item被点击事件 监听器
        adapter.setClickListener(new LockScreenListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // Recording ITEM_CLICK makes onDestroy save the locked state, and it also stops
                // dispatchFeeds and polling from accepting updates.
                NewLockScreenActivity.setLastAction("android.intent.action.ITEM_CLICK");
            }
        });
        //设置item被删除事件 监听器
        adapter.setDeleteListener(new LockScreenListAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(FeedsListItemBean feedsListItemBean, int i) {
                // A position of -1 or one past the list end is ignored. Otherwise the item is
                // removed, the list rebinds, and an id is marked deleted: the ad id for "ad" items
                // carrying an AdData, and the bean id for all others. For example, a news bean
                // with id "n7" marks "n7".
                if (i != -1) {
                    if (i < NewLockScreenActivity.getFeedsItems(NewLockScreenActivity.this).size()) {
                        NewLockScreenActivity.getFeedsItems(NewLockScreenActivity.this).remove(i);
                        NewLockScreenActivity.getAdapter(NewLockScreenActivity.this).notifyDataSetChanged();
                        String id = feedsListItemBean.getId();
                        String type = feedsListItemBean.getType();
                        AdData boringAD = feedsListItemBean.getBoringAD();
                        String adId = id;
                        if (!TextUtils.isEmpty(type)) {
                            if ("ad".equalsIgnoreCase(type) && boringAD != null) {
                                adId = boringAD.getAdId();
                            }
                        }
                        LockScreenUtils.markDeleted(NewLockScreenActivity.this, adId);
                    }
                }
            }
        });

        //找出滑动控件
        slideLayout = findViewById(R.id.lockScreenLayout);
        //设置滑动监听
        slideLayout.setCanScroll(true);
        // SLIDE_FINISH is stored before finish(), so onDestroy sees it and saves the locked state.
        slideLayout.setOnSliceFinishListener(new LockScreenSlideLayout.OnSliceFinishListener() {
            @Override
            public void onSliceFinish() {
                NewLockScreenActivity.setLastAction("android.intent.action.SLIDE_FINISH");
                finish();
            }
        });
        slideLayout.setOnSliceTouchListener(new LockScreenSlideLayout.OnSliceTouchListener() {
            @Override
            public void onSliceTouch(MotionEvent motionEvent) {
                // Both the touch and intercept paths flag touching only on ACTION_DOWN. onResume
                // resets the flag to false.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    LockScreenUtils.setUserTouching(NewLockScreenActivity.this, true);
                }
            }

            @Override
            public void onSliceIntercept(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    LockScreenUtils.setUserTouching(NewLockScreenActivity.this, true);
                }
            }
        });

        //锁屏背景
        backgroundView = findViewById(R.id.iv_lock_screen_background);

        // The ratio is computed in float: 2400/1080 ≈ 2.22 exceeds 1.8, while 1280/720 ≈ 1.78 does
        // not.
        boolean tall = false;
        int width = AndroidUtil.getScreenWidth(this);
        int height = AndroidUtil.getScreenHeight(this);
        if (((float) height) / (((float) width) * 1.0f) > 1.8d) {
            tall = true;
        }
        this.wideScreen = tall;
        Drawable drawableDefault;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        // The system wallpaper drawable is preferred. A thrown exception or a null result falls
        // back to loading the URL chosen by wideScreen.
        if (wallpaperManager != null) {
            drawableDefault = null;
            try {
                drawableDefault = wallpaperManager.getDrawable();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (drawableDefault != null) {
                backgroundView.setImageDrawable(drawableDefault);
            } else {
                //这里获取URL
                String lockScreenImageUrl = LockScreenUtils.getBackgroundUrl(this, wideScreen);
                //加载图片到背景
                ImageLoader.getInstance().load(backgroundView, lockScreenImageUrl);
            }
        } else {
            //这里获取URL
            String lockScreenImageUrl = LockScreenUtils.getBackgroundUrl(this, wideScreen);
            //加载图片到背景
            ImageLoader.getInstance().load(backgroundView, lockScreenImageUrl);
        }

        //设置时间 日期字体
        timeView = findViewById(R.id.tv_lock_screen_time);
        dateView = findViewById(R.id.tv_lock_screen_date);
        // Both typefaces are loaded from bundled assets on every onCreate.
        timeView.setTypeface(Typeface.createFromAsset(getAssets(), "Dinotd-Light.ttf"));
        dateView.setTypeface(Typeface.createFromAsset(getAssets(), "RobotoCondensed-Regular.ttf"));
        //刷新列表布局
        recyclerView.requestLayout();
        //绑定锁屏服务（仅oppo）
        bindStateService();
        //设置时间 日期
        timeView.setText(LockScreenUtils.getCurrentDate());
        // These set the initial text directly, because the ticking loop only starts in onResume.
        dateView.setText(LockScreenUtils.getDateWithWeekday());

        //注册关闭系统对话框广播监听
        closeSystemReceiver = new CloseSystemBroadcastReceiver();
        // The receiver copies the broadcast action into lastAction. After that value is stored,
        // dispatchFeeds and message 0 no longer accept updates until a screen-on action arrives.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        registerReceiver(closeSystemReceiver, intentFilter);

        //获取启动锁屏的intent
        currentIntent = getIntent();
        // Resets refreshSuppressed before the intent is handled, so a screen-on intent can go on
        // to schedule message 2.
        applyAppConfig();
        //处理启动锁屏的intent
        handleIntentAction(getIntent());

        //绑定视图与初始化视图
        bindToolsViews();
        // The "onCreate" reason is what lets this request through, because the activity has not
        // reached RESUMED yet.
        this.requestBoringAd("onCreate");
    }

    private void requestBoringAd(String reason) {
        // A request made while the activity is below RESUMED is dropped silently unless its reason
        // is exactly "onCreate".
        if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) || "onCreate".equals(reason)) {
            AdNetworkResp.requestAdData(AdSdkVendor.BORING_API, RequestType.SCREEN_TOOLS_BANNER, null, new ACallback<AdDataResult<List<AdData>>>() {
                @Override
                public void onFail(int i, String s) {
                    // A failure sets screenOn true, which ends message 0 polling, and records the
                    // request time.
                    NewLockScreenActivity.setScreenOn(true);
                    LockScreenUtils.recordRequestTime();
                }

                @Override
                public void onCache(AdDataResult<List<AdData>> listAdDataResult) {
                }

                @Override
                public void onSuccess(AdDataResult<List<AdData>> listAdDataResult) {
                    // Only the first returned AdData is used. It is wrapped in a bean typed "ad"
                    // so updateFeedsList classifies it as an ad.
                    if (listAdDataResult != null && listAdDataResult.getData() != null && listAdDataResult.getData().size() > 0) {
                        try {
                            FeedsListItemBean feedsListItemBean = new FeedsListItemBean();
                            feedsListItemBean.setType("ad");
                            feedsListItemBean.setBoringAD(listAdDataResult.getData().get(0));
                            // The static cache outlives this instance, so message 2 on a later
                            // screen-on can push this ad without a new request.
                            AdSDKToolsViewHolder.currentBean = feedsListItemBean;
                            NewLockScreenActivity.this.refreshAdItem();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Success sets screenOn false even if building or pushing the bean threw,
                        // which keeps polling alive.
                        NewLockScreenActivity.setScreenOn(false);
                        return;
                    }
                    // An empty or null result is handled like a failure and stops polling, but it
                    // does not record the request time.
                    NewLockScreenActivity.setScreenOn(true);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The two branches cannot both apply because lastAction holds a single value. USER_PRESENT
        // without a prior stop saves unlocked, and a slide finish or item click saves locked.
        if (!this.wasStopped && !TextUtils.isEmpty(lastAction) && lastAction.equals("android.intent.action.USER_PRESENT")) {
            LockScreenUtils.setLockState(this, false);
        }
        if (!TextUtils.isEmpty(lastAction) && (lastAction.equals("android.intent.action.SLIDE_FINISH") || lastAction.equals("android.intent.action.ITEM_CLICK"))) {
            LockScreenUtils.setLockState(this, true);
        }
        if (this.mHandler != null) {
            // Removing the pending tick stops the clock loop from outliving the activity.
            this.mHandler.removeMessages(0);
        }
        if (this.closeSystemReceiver != null) {
            unregisterReceiver(this.closeSystemReceiver);
        }
        //解除服务连接
        unbindStateService();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back keeps the activity alive by moving its task behind others and consuming the key.
        // dispatchKeyEvent has already recorded BACK by this point.
        if (i == KeyEvent.KEYCODE_BACK) {
            try {
                moveTaskToBack(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Intents that arrive after destruction are ignored entirely.
        if (ActivityUtil.isDestroyed(this)) {
            return;
        }

        // The date is refreshed and the clock tick loop restarted here (onResume starts it too).
        if (this.timeView != null) {
            if (this.dateView != null) {
                if (mHandler != null) {
                    this.dateView.setText(LockScreenUtils.getDateWithWeekday());
                    mHandler.sendEmptyMessage(0);
                }
            }
        }

        // The intent is stored before it is handled, so dispatchFeeds sees a non-null
        // currentIntent on the resulting update.
        this.currentIntent = intent;
        handleIntentAction(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the touching flag, recomputes the CPU and memory tiles and restores the slide
        // layout on every return to the foreground.
        LockScreenUtils.setUserTouching(this, false);
        refreshToolsStats();
        if (this.slideLayout != null) {
            this.slideLayout.reset();
        }
        // When refresh is not suppressed and the last action is a screen-on variant, any pending
        // polls are replaced by a single message 0 after 4 s.
        if (!(refreshSuppressed || this.stateHandler == null)) {
            if (!TextUtils.isEmpty(lastAction)) {
                if (lastAction.equals("android.intent.action.SCREEN_ON") || lastAction.equals("android.intent.action.screen.on")) {
                    this.stateHandler.removeMessages(0);
                    this.stateHandler.removeMessages(1);
                    this.stateHandler.sendEmptyMessageDelayed(0, 4000);
                }
            }
        }
        // Cancels the runnable that onStop posted, so it does not run if the activity returns
        // within 4 s.
        this.mHandler.removeCallbacks(this.emptyRunnable);
        // The clock ticks while the lock screen is shown (onStop stops it).
        this.mHandler.removeMessages(0);
        this.mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels all three state-machine messages, so no ad requests or list pushes happen while
        // the activity is not visible.
        if (this.stateHandler != null) {
            this.stateHandler.removeMessages(0);
            this.stateHandler.removeMessages(1);
            this.stateHandler.removeMessages(2);
        }
        if (this.mHandler != null) {
            this.mHandler.removeMessages(0);
        }
        // Saves the lock state derived from lastAction before wasStopped is set.
        updateScreenState();
        this.wasStopped = true;
        this.mHandler.postDelayed(this.emptyRunnable, 4000);
    }

    private void applyAppConfig() {
        Math.random();
        AppConfigResult appConfigResult = MultiConfigManager.INSTANCE.getAppConfigResult();
        if (appConfigResult != null) {
            AppConfigResult.Config config = appConfigResult.getConfig();
            if (config != null) {
                config.getProbability();
            }
        }
        // Clearing the flag re-enables message 2 and onResume scheduling. handleIntentAction also
        // calls this method on SCREEN_OFF.
        refreshSuppressed = false;
    }

    /**
     * Static bridge that lets the handler and callbacks reach dispatchFeeds, which is private.
     */
    public static void pushFeeds(NewLockScreenActivity activity, ArrayList list, String s) {
        activity.dispatchFeeds(list, s);
    }

    /**
     * Applies a list only if the activity is alive, the list view exists, an intent is stored and
     * lastAction is SCREEN_ON (exact case), screen.on or screen.test (any case). In every other
     * case the list is dropped, though callers have already saved it.
     */
    private void dispatchFeeds(ArrayList<FeedsListItemBean> list, String str) {
        if (ActivityUtil.isDestroyed(this)) {
            return;
        }

        if (this.recyclerView == null) {
            return;
        }

        if (this.currentIntent != null) {
            if (TextUtils.isEmpty(lastAction)) {
                return;
            }
            if (lastAction.equals("android.intent.action.SCREEN_ON") || "android.intent.action.screen.on".equalsIgnoreCase(lastAction) ||
                    "android.intent.action.screen.test".equalsIgnoreCase(lastAction)) {
                updateFeedsList(list, str);
            }
        }
    }

    //绑定视图与初始化视图
    private void bindToolsViews() {

        // Looks up the tile views after the layout is set. refreshToolsStats checks cpuTempText to
        // know whether this step has run.
        this.cpuTempIcon = findViewById(R.id.iv_lock_screen_tools_cpu_temperature);
        this.cpuTempText = findViewById(R.id.tv_lock_screen_tools_cpu_temperature);
        this.cpuTempHint = findViewById(R.id.tv_lock_screen_tools_cpu_temperature_hint);
        this.systemCleanIcon = findViewById(R.id.iv_lock_screen_tools_system_clean);
        this.systemCleanText = findViewById(R.id.tv_lock_screen_tools_system_clean);
        this.systemCleanHint = findViewById(R.id.tv_lock_screen_tools_system_clean_hint);

        this.cpuTempWrapper = findViewById(R.id.lock_screen_tools_cpu_temperature_wrapper);
        this.cpuDangerIcon = findViewById(R.id.lock_screen_tools_cpu_temperature_danger);
        this.systemCleanDangerIcon = findViewById(R.id.lock_screen_tools_system_clean_danger);
        // Both tiles navigate to the same main route and differ only in the statistics event name
        // they send.
        this.cpuTempWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouterManager.getInstance().navigate("/app/page/main");
                new ClickStatistic.Builder().setEventName("lockscreen_cool_cpu").build().send();
            }
        });

        this.systemCleanWrapper = findViewById(R.id.lock_screen_tools_system_clean_wrapper);
        this.systemCleanWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouterManager.getInstance().navigate("/app/page/main");
                new ClickStatistic.Builder().setEventName("lockscreen_clean_memory").build().send();
            }
        });
    }

    private void refreshToolsStats() {
        // Returns early if the tiles are not bound yet. Otherwise it resets icons, hints and
        // danger markers to defaults so a previous high reading does not persist.
        if (this.cpuTempText == null) {
            return;
        }
        this.cpuTempIcon.setImageResource(R.drawable.ic_cpu_temp);
        this.cpuTempHint.setText("深度清理");
        this.systemCleanHint.setText("系统清理");
        this.cpuTempHint.setTextColor(getResources().getColor(R.color.white));
        this.systemCleanHint.setTextColor(getResources().getColor(R.color.white));
        this.systemCleanDangerIcon.setVisibility(View.INVISIBLE);
        this.cpuDangerIcon.setVisibility(View.INVISIBLE);
        Double cpuRate = null;
        try {
            // Any exception leaves cpuRate null, which triggers the readCpuRate fallback. If both
            // sources give null, the CPU text keeps its previous value.
            cpuRate = CpuUtil.getCpuRate(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cpuRate == null) {
            cpuRate = CpuUtil.readCpuRate();
        }
        if (cpuRate != null) {
            // The value is truncated, not rounded: 73.9 is displayed as "73%".
            int intValue = cpuRate.intValue();
            // The high-CPU state comes from isCpuHigh, separately from the displayed rate.
            if (CpuUtil.isCpuHigh(this)) {
                this.cpuTempIcon.setImageResource(R.drawable.ic_power_speedup_high);
                this.cpuTempHint.setText("深度清理");
                this.cpuDangerIcon.setVisibility(View.VISIBLE);
            }
            TextView textView = this.cpuTempText;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(intValue);
            stringBuilder.append("%");
            textView.setText(stringBuilder.toString());
        }
        this.systemCleanIcon.setImageResource(R.drawable.ic_sys_clean);
        // The used percentage is 100 minus available×100/total in integer math. For example, 1.5
        // GB available of 4 GB gives 37 (37.5 truncated), so 63 is used.
        ActivityManager.MemoryInfo memoryInfo = MemoryUtil.getMemoryInfo(this);
        if (memoryInfo != null) {
            long availMem = memoryInfo.availMem;
            // totalMem exists only from API 16, so below that level the memory tile text is left
            // unchanged.
            if (Build.VERSION.SDK_INT >= 16) {
                long totalMem = memoryInfo.totalMem;
                int i = 100 - ((int) ((100 * availMem) / totalMem));
                Double usedPercent = MemoryUtil.getUsedMemoryPercent(this);
                if (usedPercent != null) {
                    // Only a reading above 60 is replaced by getUsedMemoryPercent, and only when
                    // that value is non-null. The result is then tested against 60 again.
                    if (i > 60) {
                        i = usedPercent.intValue();
                    }
                }
                if (i > 60) {
                    this.systemCleanIcon.setImageResource(R.drawable.ic_system_clean_high);
                    this.systemCleanHint.setText("手机跑不动了");
                    this.systemCleanDangerIcon.setVisibility(View.VISIBLE);
                }
                TextView textView = this.systemCleanText;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("");
                stringBuilder.append(i);
                stringBuilder.append("%");
                textView.setText(stringBuilder.toString());
            }
        }
    }

    /**
     * Chooses the target from the image-mode layout's visibility. When it is not visible, the
     * small banner is shown with the small banner list. When it is visible, the big banner gets
     * the big list with the extra true flag.
     */
    private void loadBanners() {
        FeedsItemRepository.getInstance().getLockScreenGameList(new GeneralCallback<LoopBannerBean>() {
            @Override
            public void onSuccess(LoopBannerBean loopBannerBean) {
                if (loopBannerBean != null) {
                    if (getImageModeLayout(NewLockScreenActivity.this).getVisibility() != View.VISIBLE) {
                        if (getLockScreenBanner(NewLockScreenActivity.this) != null) {
                            getLockScreenBanner(NewLockScreenActivity.this).setVisibility(View.VISIBLE);
                            getLockScreenBanner(NewLockScreenActivity.this).setDelay(loopBannerBean.getDelay());
                            getLockScreenBanner(NewLockScreenActivity.this).setBanners(loopBannerBean.getSmallBanners(), loopBannerBean.getBannerType());
                        }
                    } else if (getBigBanner(NewLockScreenActivity.this) != null) {
                        getBigBanner(NewLockScreenActivity.this).setDelay(loopBannerBean.getDelay());
                        getBigBanner(NewLockScreenActivity.this).setBanners(loopBannerBean.getBigBanners(), loopBannerBean.getBannerType(), true);
                    }
                }
            }

            @Override
            public void onFail(int i, String s) {
            }
        });
    }

    public static void reloadBanners(NewLockScreenActivity newLockScreenActivity) {
        newLockScreenActivity.loadBanners();
    }

    public static MelsaRoScreenStateAidlInterface getScreenStateService(NewLockScreenActivity newLockScreenActivity) {
        return newLockScreenActivity.screenStateService;
    }

    public static TextView getTimeView(NewLockScreenActivity newLockScreenActivity) {
        return newLockScreenActivity.timeView;
    }

    public static Handler getTimerHandler(NewLockScreenActivity newLockScreenActivity) {
        return newLockScreenActivity.mHandler;
    }

    /**
     * Writes the shared static and returns the value, so it can be used inside expressions.
     */
    public static String setLastAction(String str) {
        lastAction = str;
        return str;

    }

    public static boolean isRefreshSuppressed() {
        return refreshSuppressed;
    }

    public static String getLastAction() {
        return lastAction;
    }

    public static boolean isScreenOn() {
        return screenOn;
    }

    public static boolean setScreenOn(boolean b) {
        screenOn = b;
        return b;
    }

    /**
     * The list is processed only when it is non-empty. A rebuild happens only when the first
     * element carries an AdData whose id differs from lastAdId ignoring case, so an incoming "A1"
     * after "a1" only triggers a rebind.
     */
    private synchronized void updateFeedsList(ArrayList<FeedsListItemBean> arrayList, String str) {
        boolean adChanged;
        if (arrayList != null && arrayList.size() > 0) {
            if (arrayList.size() <= 0 || arrayList.get(0) == null || arrayList.get(0).getBoringAD() == null ||
                    arrayList.get(0).getBoringAD().getAdId().equalsIgnoreCase(lastAdId)) {
                adChanged = false;
            } else {
                // The new id is recorded before the rebuild, so the same ad pushed again later
                // causes only a plain notify.
                lastAdId = arrayList.get(0).getBoringAD().getAdId();
                adChanged = true;
            }
            // On a change, the list is cleared and every item gets an item type: news for non-ads,
            // template sdk tools for sdk ads with TEMPLATE style, sdk tools for other sdk ads, and
            // ad api for non-sdk ads.
            // Only the sdk ads are added to feedsItems.
            if (adChanged) {
                // The list is cleared first, so items from the previous ad disappear even if no
                // new item qualifies.
                this.feedsItems.clear();
                for (FeedsListItemBean feedsListItemBean : arrayList) {
                    if (feedsListItemBean != null) {
                        //普通的数据
                        String type = feedsListItemBean.getType();
                        AdData boringAD = feedsListItemBean.getBoringAD();
                        // A bean whose type is not "ad", or that has no AdData, is tagged as news
                        // but not added to the list.
                        if (TextUtils.isEmpty(type) || !"ad".equalsIgnoreCase(type) || boringAD == null) {
                            feedsListItemBean.setItemType(ItemType.TYPE_ITEM_LOCKSCREEN_NEWS);
                        } else {
                            String type2 = boringAD.getType();
                            String sdkStyle = boringAD.getSdkStyle();
                            if (!TextUtils.isEmpty(type2) && "sdk".equalsIgnoreCase(type2)) {
                                if ("TEMPLATE".equalsIgnoreCase(sdkStyle)) {
                                    feedsListItemBean.setItemType(ItemType.TYPE_ITEM_LOCKSCREEN_TEMPLATE_AD_SDK_TOOLS);
                                } else {
                                    feedsListItemBean.setItemType(ItemType.TYPE_ITEM_LOCKSCREEN_AD_SDK_TOOLS);
                                }
                                // Only ads whose AdData type is "sdk" end up in feedsItems. API
                                // ads are tagged but also left out.
                                this.feedsItems.add(feedsListItemBean);
                            } else {
                                feedsListItemBean.setItemType(ItemType.TYPE_ITEM_LOCKSCREEN_AD_API);
                            }
                        }
                    }
                }
                if (adChanged) {
                    // animateRecycler already notifies the adapter, so the method returns right
                    // after it.
                    animateRecycler(this.recyclerView);
                    return;
                }

                getAdapter(this).notifyDataSetChanged();
            } else {

                // When the ad is unchanged, existing items are only rebound and the list is left
                // as it is.
                getAdapter(this).notifyDataSetChanged();
            }
        }

    }

    /**
     * Reads the "action" extra. An empty value or "temp" (any case) leaves lastAction untouched.
     * SCREEN_OFF resets suppression, and SCREEN_ON or screen.test (exact case) replaces pending
     * messages with message 2 after 500 ms. Any other value is only recorded.
     */
    private void handleIntentAction(Intent intent) {
        if (intent != null) {
            String stringExtra = intent.getStringExtra("action");
            if (!TextUtils.isEmpty(stringExtra)) {
                if (!"temp".equalsIgnoreCase(stringExtra)) {
                    lastAction = stringExtra;
                    if (lastAction.equals("android.intent.action.SCREEN_OFF")) {
                        applyAppConfig();
                    } else if (lastAction.equals("android.intent.action.SCREEN_ON") ||
                            lastAction.equals("android.intent.action.screen.test")) {
                        this.stateHandler.removeMessages(0);
                        this.stateHandler.removeMessages(1);
                        this.stateHandler.removeMessages(2);
                        this.stateHandler.sendEmptyMessageDelayed(2, 500);
                    }
                }
            }
        }
    }

    private void updateScreenState() {
        // When lastAction is set, it decides the saved state: SCREEN_ON saves unlocked unless
        // isRestrictedRom is true, SCREEN_OFF saves locked, and any other action leaves the state
        // unchanged.
        if (!TextUtils.isEmpty(lastAction)) {
            if (lastAction.equals("android.intent.action.SCREEN_ON")) {
                if (!RomUtil.isRestrictedRom()) {
                    LockScreenUtils.setLockState(this, false);
                }
            } else if (lastAction.equals("android.intent.action.SCREEN_OFF")) {
                LockScreenUtils.setLockState(this, true);
            }
            return;
        }
        // With no recorded action, the display is queried instead: on API 20 and later through
        // Display.getState, otherwise through PowerManager. A screen that is on saves unlocked and
        // one that is off saves locked.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                if (Build.VERSION.SDK_INT >= 20) {
                    if (defaultDisplay.getState() == Display.STATE_ON) {
                        LockScreenUtils.setLockState(this, false);
                    } else {
                        LockScreenUtils.setLockState(this, true);
                    }
                } else {
                    // "power" is the value of Context.POWER_SERVICE.
                    PowerManager powerManager = (PowerManager) getSystemService("power");
                    if (powerManager != null) {
                        if (powerManager.isScreenOn()) {
                            LockScreenUtils.setLockState(this, false);
                        } else {
                            LockScreenUtils.setLockState(this, true);
                        }
                    }
                }
            }
        }
    }

    //绑定锁屏服务（仅oppo）
    private void bindStateService() {
        String str = Build.BRAND;
        // The brand is compared to "oppo" without regard to case, so any casing of the brand
        // matches.
        if (str.toLowerCase().equalsIgnoreCase("oppo")) {
            Intent intent = new Intent(this, LockScreenService.class);
            this.serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    // The raw binder is wrapped in the AIDL proxy, stored, and told screenOn at
                    // once. Remote failures are swallowed.
                    NewLockScreenActivity.setScreenStateService(NewLockScreenActivity.this, MelsaRoScreenStateAidlInterface.Stub.asInterface(iBinder));
                    try {
                        NewLockScreenActivity.getScreenStateService(NewLockScreenActivity.this).screenOn();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                }
            };
            // BIND_AUTO_CREATE starts the service if it is not already running.
            bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    //解绑锁屏服务
    private void unbindStateService() {
        // Uses the same brand test as binding, so unbinding happens only where a connection may
        // have been made. screenOff is sent first while the proxy is still usable.
        if (Build.BRAND.toLowerCase().equalsIgnoreCase("oppo")) {
            if (this.screenStateService != null) {
                try {
                    this.screenStateService.screenOff();
                } catch (Exception e) {
                }
            }
            if (this.serviceConnection != null) {
                unbindService(this.serviceConnection);
            }
        }
    }

    private class CloseSystemBroadcastReceiver extends BroadcastReceiver {
        /**
         * Its only action is to copy the broadcast action into the static lastAction.
         */
        private CloseSystemBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            NewLockScreenActivity.setLastAction(intent.getAction());
        }
    }

    class RewardVideoPlayCompleteReceiver extends BroadcastReceiver {
        public RewardVideoPlayCompleteReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the reward-video-complete action has an effect: it sets rewardGranted to true
            // on the enclosing activity.
            if ("com.advertisement.core.receiver.action.REWARD_VIDEO_PLAY_COMPLETE".equals(action)) {

                NewLockScreenActivity.setRewardGranted(NewLockScreenActivity.this, true);
            }
        }
    }
}
