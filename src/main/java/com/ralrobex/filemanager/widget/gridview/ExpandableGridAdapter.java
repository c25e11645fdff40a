package com.ralrobex.filemanager.widget.gridview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;

/**
 * A {@code BaseExpandableListAdapter} subclass for placing a grid of items
 * under each group.  Each group is represented by a single {@code GridView},
 * whose height is determined by the number of items in the group and the
 * {@code GridView}'s number of columns.
 */
public abstract class ExpandableGridAdapter extends BaseExpandableListAdapter {


    /**
     * Applied only when a grid is first created. Recycled grids keep the spacing they were built
     * with.
     */
    public int horizontalSpacing;
    public int verticalSpacing;
    /**
     * Read at click time, so it may be set after the grids exist.
     */
    public OnGridItemClickListener itemClickListener;


    /**
     * Returns a view displaying the header of a group.
     *
     * @param groupPosition zero-base position of the group
     * @param isExpanded whether the group is expanded or collapsed
     * @param convertView the old view to reuse or null
     * @param parent the parent that this view will eventually be attached to
     */
    public abstract View getGroupHeaderView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent);


    /**
     * Returns a view displaying a single item of a group's grid.
     *
     * @param groupPosition zero-based position of the group containing the
     *            item
     * @param position zero-based position of the item within its group
     * @param convertView the old view to reuse or null
     * @param parent the parent that this view will eventually be attached to
     */
    public abstract View getChildItemView(int groupPosition, int position, View convertView, ViewGroup parent);


    /**
     * Returns the number of columns used to display the specified group's
     * items.
     *
     * @param groupPosition zero-based position of the group to return the
     *            column count for
     * @return the number of columns to use in the group's grid
     */
    public abstract int getColumnsForGroup(int groupPosition);


    /**
     * Returns the number of items contained in the specified group.
     *
     * @param groupPosition zero-based position of the requested group
     */
    public abstract int getItemCountForGroup(int groupPosition);


    /**
     * Returns the number of groups.
     */
    public abstract int getGroupSize();


    /**
     * Returns false as stable IDs are not currently supported.
     */
    public boolean hasStableIds() {
        return false;
    }


    /**
     * Returns {@code null} as items are not currently available.
     */
    @Deprecated
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }


    /**
     * Returns {@code null} as items are not currently available.
     */
    @Deprecated
    public Object getGroup(int groupPosition) {
        return null;
    }


    /**
     * Child rows are always selectable.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Returns zero as stable IDs are not currently supported.
     */
    @Deprecated
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }


    /**
     * Returns zero as stable IDs are not currently supported.
     */
    @Deprecated
    public long getGroupId(int groupPosition) {
        return 0;
    }


    /**
     * Each group has exactly one child: the grid holding all of its items.
     */
    public int getChildrenCount(int groupPosition) {
        return 1;
    }


    /**
     * Returns the number of groups as given by
     * {@link #getGroupSize() getGroupSize()}.
     */
    public int getGroupCount() {
        return getGroupSize();
    }


    /**
     * Returns the group header view provided by
     * {@link #getGroupHeaderView(int, boolean, View, ViewGroup) getGroupHeaderView()}.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return getGroupHeaderView(groupPosition, isExpanded, convertView, parent);
    }


    /**
     * Returns a {@code GridView} displaying all items under a group. Items are
     * provided to the grid view using a {@code GridAdapter}.
     */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        XGridView grid;

        // Only this adapter's own child views come back as convertView. A recycled view is
        // therefore an XGridView with a GridAdapter.
        if (convertView == null) {

            grid = new XGridView(parent.getContext());
            GridAdapter adapter = new GridAdapter(this, groupPosition);

            // WRAP_CONTENT together with XGridView's unbounded measure makes the grid as tall as
            // all its rows.
            grid.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            grid.setVerticalScrollBarEnabled(false);

            grid.setHorizontalSpacing(horizontalSpacing);
            grid.setVerticalSpacing(verticalSpacing);

            grid.setAdapter(adapter);

            // A transparent selector hides the default press and focus highlight.
            grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        }
        else {

            grid = (XGridView)convertView;

            GridAdapter adapter = (GridAdapter)grid.getAdapter();
            // The recycled grid may have shown another group. Rebinding and notifying makes it
            // re-query the count and item views.
            adapter.setGroupPosition(groupPosition);
            adapter.notifyDataSetChanged();
        }

        // Set on every bind because groups may use different column counts.
        grid.setNumColumns(getColumnsForGroup(groupPosition));
        grid.requestLayout();

        return grid;
    }


    /**
     * {@code GridView} adapter used to back items within a GridView.
     */
    private class GridAdapter extends BaseAdapter {

        public ExpandableGridAdapter owner;
        public int groupPosition;



        public GridAdapter(ExpandableGridAdapter owner, int groupPosition) {
            this.owner = owner;
            this.groupPosition = groupPosition;
        }


        @Override
        public Object getItem(int position) {
            // Items are not exposed through the grid adapter. getChildItemView builds each view
            // from the group and position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            return owner.getItemCountForGroup(groupPosition);
        }

        public int getGroupPosition() {
            return groupPosition;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // The click listener is replaced on every bind so it captures the current position.
            // groupPosition is read from the field at click time.
            View item = ExpandableGridAdapter.this.getChildItemView(groupPosition, position, convertView, parent);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null) {
                        itemClickListener.onGridItemClick(v, groupPosition, position);
                    }
                }
            });

            return item;
        }


        public void setGroupPosition(int groupPosition) {
            this.groupPosition = groupPosition;
        }

    }

}
