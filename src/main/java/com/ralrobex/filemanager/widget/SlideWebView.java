/*
 * A WebView that hands touch gestures back and forth with the view two levels up its parent chain.
 * When scroll monitoring is on, it also reports scroll and swipe states to a
 * ScrollWebView.OnScrollChangedListener. onScrollChanged records the current offset, and
 * overScrollBy records the scroll range and the top and scrolled flags. onTouchEvent reads these
 * values to decide when the grandparent may intercept and which state to report. Monitoring is
 * switched on by the swv_monitor_scroll attribute or by setMonitorScroll.
 */
package com.ralrobex.filemanager.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.ralrobex.filemanager.R;

public class SlideWebView extends WebView {

    public boolean monitorScroll;//是否开启滚动监听
    public float downY;
    public float downX;
    /**
     * Set in overScrollBy from the scroll range, and recomputed from scrolledDown on every move
     * while monitoring; isAtTop returns it.
     */
    public boolean atTop;
    public boolean scrolledDown;
    /**
     * Last vertical offset seen in onScrollChanged, compared with maxScrollY in onTouchEvent to
     * detect the bottom of the page.
     */
    public int scrollY;
    /**
     * Vertical range from the latest overScrollBy call; it stays 0 until that first call, so the
     * bottom test passes whenever scrollY is also 0.
     */
    public int maxScrollY;
    public ScrollWebView.OnScrollChangedListener scrollChangedListener;
    public float monitorStartY;

    public SlideWebView(Context context) {
        this(context, null);
    }

    public SlideWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        monitorScroll = false;
        atTop = false;
        scrolledDown = false;
        readAttributes(context, attrs);

    }

    /**
     * Only this path can set monitorScroll; without attributes it keeps the false set by the
     * constructor.
     */
    private void readAttributes(final Context context, final AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollWebView);
            monitorScroll = a.getBoolean(R.styleable.ScrollWebView_swv_monitor_scroll, false);
            a.recycle();
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        scrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture at its start so the grandparent does not intercept it; the
                // move branch may release it again.
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                downY = ev.getY();
                downX = ev.getX();
                if (monitorScroll) {
                    monitorStartY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getY() - downY;
                float moveX = ev.getX() - downX;
                // A negative moveY means the finger moved up, toward more content; once the offset
                // equals the range nothing is left to scroll, so the grandparent may take over.
                if (moveY < 0 && scrollY == maxScrollY) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Releases only on a mainly horizontal rightward drag: moveX 30 and moveY -5 give
                // 30 - 5 = 25 > 10 with moveX > 0, so the grandparent may intercept, while a
                // leftward drag leaves the WebView in control.
                if (Math.abs(moveX) - Math.abs(moveY) > 10) {
                    if (moveX > 0) {
                        //说明是向右滑动了
                        getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

                if (monitorScroll) {
                    // atTop becomes the inverse of scrolledDown, so a page with no scroll range
                    // reports dragging on each move.
                    atTop = !scrolledDown;
                    if (this.isAtTop()) {
                        if (scrollChangedListener != null) {
                            scrollChangedListener.onScrollStateChanged(ScrollWebView.OnScrollChangedListener.STATE_DRAGGING);
                        }
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                if (monitorScroll) {
                    if (isAtTop()) {
                        float currentY = ev.getY();
                        // Compares against the down position saved on ACTION_DOWN: a finger ending
                        // higher than it started (400 to 250) is a swipe up, and anything else,
                        // including no movement, is a swipe down.
                        if ((monitorStartY - currentY) > 0) {

                            if (scrollChangedListener != null) {
                                scrollChangedListener.onScrollStateChanged(ScrollWebView.OnScrollChangedListener.STATE_SWIPE_UP);
                            }
                        } else {
                            if (scrollChangedListener != null) {
                                scrollChangedListener.onScrollStateChanged(ScrollWebView.OnScrollChangedListener.STATE_SWIPE_DOWN);
                            }
                        }

                    }
                }
                break;
        }
        // The event is always passed on so the page still scrolls; the cases above only adjust
        // interception and notify the listener.
        return super.onTouchEvent(ev);
    }

    public boolean isAtTop() {

        return atTop;
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        maxScrollY = scrollRangeY;
        if (monitorScroll) {
            // A range of zero or less means the content fits without scrolling.
            if (scrollRangeY <= 0) {
                atTop = true;
                scrolledDown = false;
            } else {
                atTop = false;
                scrolledDown = true;
            }

            if (scrolledDown) {
                if (scrollChangedListener != null) {
                    // This scrollY is the method parameter, not the field. An offset of 0 or less
                    // counts as top; within 2 pixels of the range counts as bottom (range 1000,
                    // offset 998); any other offset reports the raw deltas.
                    if (scrollY <= 0) {
                        scrollChangedListener.onScrollToTop();
                    } else if ((scrollRangeY - scrollY) <= 2) {
                        scrollChangedListener.onScrollToBottom();
                    } else {
                        scrollChangedListener.onScrolled(deltaX, deltaY);
                    }
                }
            }
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    public void setMonitorScroll(boolean monitorScroll) {
        this.monitorScroll = monitorScroll;
    }

    public void setOnScrollChangedListener(ScrollWebView.OnScrollChangedListener listener) {
        scrollChangedListener = listener;
    }
}
