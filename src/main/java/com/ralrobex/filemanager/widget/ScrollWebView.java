/*
 * A WebView that reports scroll position and swipe gestures to one listener. When overScrollBy is
 * called, it sets atTop and scrollingDown from whether the content has any vertical scroll range,
 * and reports top, bottom or plain scroll. onTouch, registered as this view's own touch listener,
 * compares the finger's start and end Y and reports dragging and swipe direction only while atTop
 * is set. onTouch always returns false, so the WebView still handles every touch itself.
 */
package com.ralrobex.filemanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class ScrollWebView extends WebView implements View.OnTouchListener {

    public interface OnScrollChangedListener {
        /**
         * Interface fields are implicitly final, so these three states are fixed at 0, 1 and 2.
         */
        public static int STATE_DRAGGING = 0;
        public static int STATE_SWIPE_UP = 1;
        public static int STATE_SWIPE_DOWN = 2;

        public void onScrollToBottom();

        public void onScrollToTop();

        public void onScrolled(int x, int y);

        public void onScrollStateChanged(int state);
    }

    public OnScrollChangedListener scrollListener;
    public float touchStartY;
    /**
     * atTop means the content had no vertical scroll range at the last overScrollBy, not that the
     * scroll offset is zero.
     */
    public boolean atTop = false;
    public boolean scrollingDown = false;

    public ScrollWebView(Context context) {
        this(context, null);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchListener();
    }

    private void initTouchListener() {
        setOnTouchListener(this);
    }

    public boolean isAtTop() {
        return atTop;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // During a move, atTop is the inverse of scrollingDown. Before any overScrollBy
                // call, scrollingDown is false, so dragging is reported.
                atTop = !scrollingDown;
                if (isAtTop()) {
                    if (scrollListener != null) {
                        scrollListener.onScrollStateChanged(OnScrollChangedListener.STATE_DRAGGING);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A positive distance means the finger moved up, e.g. down at 500 and up at 300
                // gives 200 and STATE_SWIPE_UP; zero or a negative value gives STATE_SWIPE_DOWN.
                float distance = touchStartY - event.getY();
                if (isAtTop()) {
                    if (distance > 0) {
                        if (scrollListener != null) {
                            scrollListener.onScrollStateChanged(OnScrollChangedListener.STATE_SWIPE_UP);
                        }
                    } else {
                        if (scrollListener != null) {
                            scrollListener.onScrollStateChanged(OnScrollChangedListener.STATE_SWIPE_DOWN);
                        }
                    }
                }
                break;
            default:
        }
        return false;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        scrollListener = onScrollChangedListener;
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if (scrollRangeY <= 0) {
            atTop = true;
            scrollingDown = false;
        } else {
            atTop = false;
            scrollingDown = true;
        }
        if (scrollingDown && scrollListener != null) {
            // Only scrollable content reports positions. An offset of 0 or less is the top, and
            // one within 2 px of the range is the bottom, e.g. range 1000 at scrollY 998; anything
            // else forwards the deltas.
            if (scrollY <= 0) {
                scrollListener.onScrollToTop();
            } else if ((scrollRangeY - scrollY) <= 2) {
                scrollListener.onScrollToBottom();
            } else {
                scrollListener.onScrolled(deltaX, deltaY);
            }
        }

        // The override only observes; the superclass still performs the over-scroll.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
}
