// Stand-in for the maker's widget library: an ImageView.
package com.base.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ExtendImageView extends ImageView {
    public ExtendImageView(Context context) {
        super(context);
    }

    public ExtendImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
