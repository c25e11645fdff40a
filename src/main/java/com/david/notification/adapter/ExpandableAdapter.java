package com.david.notification.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * A RecyclerView adapter of groups, each followed by its children while it is expanded. Item view
 * types keep the group's and the child's own types apart: a group's is twice its type, a child's
 * twice its type plus one.
 */
public abstract class ExpandableAdapter<G extends RecyclerView.ViewHolder, C extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Set<Integer> expandedGroups = new HashSet<>();

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract G onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract C onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(G holder, int groupPosition);

    public abstract void onBindChildViewHolder(C holder, int groupPosition, int childPosition);

    public int getGroupItemViewType(int groupPosition) {
        return 0;
    }

    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 0;
    }

    public boolean isExpanded(int groupPosition) {
        return expandedGroups.contains(groupPosition);
    }

    public void expandGroup(int groupPosition) {
        if (expandedGroups.add(groupPosition)) {
            notifyItemRangeInserted(adapterPosition(groupPosition) + 1, getChildCount(groupPosition));
        }
    }

    public void collapseGroup(int groupPosition) {
        if (expandedGroups.remove(groupPosition)) {
            notifyItemRangeRemoved(adapterPosition(groupPosition) + 1, getChildCount(groupPosition));
        }
    }

    public void expandAll() {
        expandedGroups.clear();
        for (int g = 0; g < getGroupCount(); g++) {
            expandedGroups.add(g);
        }
        notifyDataSetChanged();
    }

    private int rowCount(int groupPosition) {
        return 1 + (isExpanded(groupPosition) ? getChildCount(groupPosition) : 0);
    }

    private int adapterPosition(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) {
            position += rowCount(g);
        }
        return position;
    }

    /** {group, child} at an adapter position; child is -1 on the group's own row. */
    private int[] locate(int position) {
        for (int g = 0; g < getGroupCount(); g++) {
            int rows = rowCount(g);
            if (position < rows) {
                return new int[]{g, position - 1};
            }
            position -= rows;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += rowCount(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? getGroupItemViewType(at[0]) * 2 : getChildItemViewType(at[0], at[1]) * 2 + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType % 2 == 0 ? onCreateGroupViewHolder(parent, viewType / 2)
                : onCreateChildViewHolder(parent, viewType / 2);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            onBindGroupViewHolder((G) holder, at[0]);
        } else {
            onBindChildViewHolder((C) holder, at[0], at[1]);
        }
    }
}
