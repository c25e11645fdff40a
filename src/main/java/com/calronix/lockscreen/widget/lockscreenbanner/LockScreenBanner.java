/*
 * A FrameLayout that wraps a RecyclerView of banner items and advances through them on a timer.
 * init builds a linear RecyclerView with a LinearPagerSnapHelper, whose page callback keeps
 * currentPosition in step with manual swipes. The handler posts MSG_SCROLL every DELAY ms, and
 * each message moves to the next position with wraparound and posts itself again. Touches on the
 * list cancel the pending message on down and post it again on up or cancel. setBanners refills
 * the shared items list and restarts the loop at position 0, while attach and detach start and
 * stop the timer.
 */
package com.calronix.lockscreen.widget.lockscreenbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.base.config.multiapps.bean.user.LoopBannerData;
import com.melsaro.keepalive.R;
import com.melsaro.keepalive.entity.common.ItemType;

import java.util.ArrayList;

public class LockScreenBanner extends FrameLayout {
    /**
     * 滑动方向 垂直 VERTICAL  ;  水平 HORIZONTAL
     */
    public enum SlideOrientation {
        VERTICAL, HORIZONTAL
    }

    public static final int MSG_SCROLL = 1;
    public RecyclerView recyclerView;
    public LockScreenBannerListAdapter adapter;
    // 默认水平滑动
    public SlideOrientation orientation = SlideOrientation.HORIZONTAL;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never
     * reassigned.
     */
    public ArrayList<LoopBannerData> items = new ArrayList<>(); // 数据源
    /**
     * Static, so setDelay changes the period for every banner instance, including ones already
     * running.
     */
    public static int DELAY = 2000; // 滑动周期 默认2秒
    /**
     * -1 keeps the handler from scrolling until restartLoop or the snap listener sets a valid
     * position.
     */
    public int currentPosition = -1; // 初始标志位
    public float touchDownX; // 手指触摸横坐标
    public float touchDownY; // 手指触摸纵坐标
    public int touchSlop; // 是否为有效滑动的临界值，大于改值认为是滑动

    public LockScreenBanner(@NonNull Context context) {
        this(context, null);
    }

    public LockScreenBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockScreenBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LockScreenBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public void setDelay(int delay) {
        // Zero or negative delays are ignored and the previous value is kept.
        if (delay <= 0) return;
        DELAY = delay;
    }

    /**
     * 非固定item大小
     *
     * @param data 数据集合
     */
    public void setBanners(ArrayList<LoopBannerData> data, boolean isDeleteListWhenSizeZero) {
        setBanners(data, isDeleteListWhenSizeZero, false);
    }

    /**
     * 设置轮播数据
     */
    public void setBanners(ArrayList<LoopBannerData> data, boolean isDeleteListWhenSizeZero, boolean isFixSize) {
        // Null or empty data with isDeleteListWhenSizeZero false changes nothing, so the old
        // banners and timer keep running.
        if (data != null && data.size() > 0) {
            setVisibility(View.VISIBLE);
            handler.removeMessages(MSG_SCROLL);
            items.clear();
            // The type picks the layout registered in the adapter and is written onto the caller's
            // own objects.
            int type = isFixSize ? ItemType.TYPE_ITEM_LOCKSCREEN_BANNER_BIG : ItemType.TYPE_ITEM_LOCKSCREEN_BANNER;
            for (LoopBannerData ad : data) {
                ad.setItemType(type);
            }
            items.addAll(data);
            // 刷新list
            adapter.notifyDataSetChanged();
            restartLoop();
        } else if (isDeleteListWhenSizeZero) {
            handler.removeMessages(MSG_SCROLL);
            items.clear();
            adapter.notifyDataSetChanged();
            // INVISIBLE keeps the banner's space in the layout.
            setVisibility(View.INVISIBLE);
        }
    }

    // 重新开始轮播
    public void restartLoop() {
        // The list jumps without animation, and the timer is rescheduled, so the first
        // auto-advance comes a full DELAY later.
        recyclerView.scrollToPosition(0);
        currentPosition = 0;
        handler.removeMessages(MSG_SCROLL);
        handler.sendEmptyMessageDelayed(MSG_SCROLL, DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps only one pending message even when attach follows setBanners.
        handler.removeMessages(MSG_SCROLL);
        handler.sendEmptyMessageDelayed(MSG_SCROLL, DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(MSG_SCROLL);
        super.onDetachedFromWindow();
    }

    private void init(Context context, AttributeSet attrs) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LockScreenBanner);
            int mode = ta.getInt(R.styleable.LockScreenBanner_slide_orientation, SlideOrientation.HORIZONTAL.ordinal());
            // Attribute values other than the two ordinals leave the HORIZONTAL default.
            if (mode == SlideOrientation.VERTICAL.ordinal()) {
                orientation = SlideOrientation.VERTICAL;
            } else if (mode == SlideOrientation.HORIZONTAL.ordinal()) {
                orientation = SlideOrientation.HORIZONTAL;
            }
            ta.recycle();
        }
        recyclerView = new RecyclerView(context);
        addView(recyclerView);
        // Centred in the banner.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        recyclerView.setLayoutParams(lp);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(orientation == SlideOrientation.VERTICAL ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LockScreenBannerListAdapter(context, items);
        recyclerView.setAdapter(adapter);
        LinearPagerSnapHelper snapHelper = new LinearPagerSnapHelper();
        snapHelper.setOnPageListener(new LinearPagerSnapHelper.OnPageListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the auto-advance in step after a manual swipe, so the next tick moves on
                // from the page the user left.
                currentPosition = position;
            }
        });
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = e.getX();
                        touchDownY = e.getY();
                        // A finger down pauses auto-advance until ACTION_UP or ACTION_CANCEL below
                        // posts the message again.
                        handler.removeMessages(MSG_SCROLL);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = e.getX();
                        float moveY = e.getY();
                        // Positive when horizontal travel exceeds vertical travel. Example with
                        // touchSlop 24: dx 40 and dy 10 give 30, so the parent is told not to
                        // intercept; dx 5 and dy 40 give -35, so the parent may take the gesture;
                        // values from -24 to 24 change nothing.
                        float moveM = Math.abs(touchDownX - moveX) - Math.abs(touchDownY - moveY);
                        if (moveM > 0 && moveM > touchSlop) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else if (moveM <= 0 && moveM <= -touchSlop) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        touchDownX = 0;
                        touchDownY = 0;
                        handler.sendEmptyMessageDelayed(MSG_SCROLL, DELAY);
                        break;
                }
                // Returning false leaves the RecyclerView's own touch handling in place.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Uses the no-argument Handler constructor, so messages run on the looper of the thread that
     * creates the banner.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SCROLL:
                    // With 0 or 1 items, or with currentPosition out of range, the message is
                    // dropped without being posted again, so the loop stops until restartLoop or
                    // attach posts again.
                    if (recyclerView != null && items.size() > 1 && currentPosition >= 0 && currentPosition < items.size()) {
                        // Wraps to the start: with 3 items, position 2 becomes 3 % 3 = 0.
                        currentPosition = ++currentPosition % items.size();
                        recyclerView.smoothScrollToPosition(currentPosition);
                        handler.sendEmptyMessageDelayed(MSG_SCROLL, DELAY);
                    }
            }
        }
    };
}
