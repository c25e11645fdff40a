package com.calronix.lockscreen.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The lock screen's horizontal ad feed.
 */
public class LockScreenRecyclerView extends RecyclerView {
    public LockScreenRecyclerView(Context context) {
        super(context);
    }

    public LockScreenRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LockScreenRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
