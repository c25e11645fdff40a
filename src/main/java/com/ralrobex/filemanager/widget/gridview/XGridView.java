package com.ralrobex.filemanager.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * {@code GridView} that measures to the full height of its content, so that
 * it can be placed inside another scrolling container.
 */
public class XGridView extends GridView {


    public XGridView(Context context) {
        super(context);
    }

    public XGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // AT_MOST with a huge size lets GridView lay out every row. The shift keeps the size
        // within the 30 bits a MeasureSpec leaves beside the mode bits: 2147483647 >> 2 =
        // 536870911.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
