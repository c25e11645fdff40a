// Stand-in for the maker's widget library: what JPTabBar tells of a tab tap.
package com.base.common.widget.tabbar.jptabbar;

public interface OnTabSelectListener {
    void onTabSelect(int index);

    /** True keeps the current tab. */
    boolean onInterruptSelect(int index);
}
