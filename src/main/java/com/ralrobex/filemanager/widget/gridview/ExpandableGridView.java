package com.ralrobex.filemanager.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView whose groups each show their items in a grid (ExpandableGridAdapter).
 */
public class ExpandableGridView extends ExpandableListView {

    public ExpandableGridAdapter gridAdapter;

    public ExpandableGridView(Context context) {
        super(context);
    }

    public ExpandableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpandableGridAdapter(ExpandableGridAdapter adapter) {
        gridAdapter = adapter;
        setAdapter(adapter);
    }

    public void expandAll() {
        for (int i = 0; i < gridAdapter.getGroupCount(); i++) {
            expandGroup(i);
        }
    }

    public void setOnGridItemClickListener(OnGridItemClickListener listener) {
        gridAdapter.itemClickListener = listener;
    }
}
