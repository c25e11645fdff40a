/*
 * Supplies ExpandableGridAdapter with group and item counts from a list of per-group item lists,
 * and offers lookup and removal of items by value. A null outer list reads as no groups, and a
 * null inner list reads as an empty group. Subclasses still build the header and item views.
 */
package com.ralrobex.filemanager.widget.gridview;

import java.util.Iterator;
import java.util.List;

/**
 * An {@code ExpandableGridAdapter} backed by a list of item lists, one list
 * per group.  Clients must extend this class and provide {@code View}s to
 * represent group headers and items.
 */
public abstract class SimpleExpandableGridAdapter<T> extends ExpandableGridAdapter {
    public List<List<T>> groups;


    public SimpleExpandableGridAdapter(List<List<T>> groups) {
        this.groups = groups;
    }


    @Override
    public int getItemCountForGroup(int groupPosition) {
        List<T> child = groups.get(groupPosition);
        return child == null ? 0 : child.size();
    }


    @Override
    public int getGroupSize() {
        return groups == null ? 0 : groups.size();
    }


    public T getChildItem(int group, int child) {
        // An index at or past the end, or a null group list, returns null.
        if(groups != null && group < groups.size()) {
            List<T> list = groups.get(group);
            if(list != null && child < list.size()) {
                return groups.get(group).get(child);
            }
        }

        return null;
    }


    public void removeItem(T item) {
        if(groups != null && groups.size() > 0) {
            Iterator<List<T>> iterator = groups.iterator();
            while(iterator.hasNext()) {
                List<T> list = iterator.next();
                if(list == null || list.size() <= 0) {
                    continue;
                }

                Iterator<T> childIter = list.iterator();
                while(childIter.hasNext()) {
                    // Removes only the first equal item in each group, but keeps scanning later
                    // groups, so a value present in two groups is removed from both. A group left
                    // empty is dropped, which shifts the positions of the groups after it.
                    if(childIter.next().equals(item)) {
                        childIter.remove();
                        if(list.size() == 0) {
                            iterator.remove();
                        }
                        break;
                    }
                }
            }
            // Runs whenever groups is non-empty, even if nothing matched.
            notifyDataSetChanged();
        }
    }

}
