// Stand-in for the maker's widget library: the ViewPager the home host pages its tabs with.
package com.base.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ExtendViewPager extends ViewPager {
    public ExtendViewPager(Context context) {
        super(context);
    }

    public ExtendViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
