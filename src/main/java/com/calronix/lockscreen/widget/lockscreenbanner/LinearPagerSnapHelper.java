/*
 * A PagerSnapHelper that reports the adapter position of the view it is about to snap to.
 * PagerSnapHelper calls calculateDistanceToFinalSnap when settling on a target view. This override
 * reads that view's adapter position and calls the page listener only when the position differs
 * from the last one reported. It then returns the normal snap distance unchanged.
 */
package com.calronix.lockscreen.widget.lockscreenbanner;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 用于定位页面的helper，页面变化时通知监听者
 */
public class LinearPagerSnapHelper extends PagerSnapHelper {

    /**
     * Starts at -1 so the first valid position is reported; it is updated only while a listener is
     * set.
     */
    public int lastPosition = -1;

    public void setOnPageListener(OnPageListener pageListener) {
        this.pageListener = pageListener;
    }

    public OnPageListener pageListener;

    public interface OnPageListener {
        void onPageSelected(int position);
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        //获取当前定位的view的索引值
        int pos = ((RecyclerView.LayoutParams) targetView.getLayoutParams()).getViewAdapterPosition();
        if (null != pageListener && lastPosition != pos) {
            lastPosition = pos;
            pageListener.onPageSelected(pos);
        }
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
