package com.ralrobex.filemanager.widget.gridview;

import android.view.View;

/**
 * An interface that provides clicking events in a {@code GridView}.
 */
public interface OnGridItemClickListener {
    /**
     * childPosition is the item's index within the group's grid.
     */
    void onGridItemClick(View itemView, int groupPosition, int childPosition);
}
