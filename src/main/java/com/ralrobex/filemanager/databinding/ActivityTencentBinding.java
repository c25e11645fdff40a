/*
 * Declares the typed view and variable fields for a tabbed layout with a title bar, color bar, tab
 * strip and pager, plus the static factories that inflate or bind it. The factories reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout resource and cast the
 * result. The overloads without a component use DataBindingUtil's default component. There are two
 * bindable variables: an activity that receives clicks and the selected tab index. Both are read
 * by plain getters and set through abstract setters, so the subclass can flag the change.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrobex.filemanager.R;
import com.tencent.category.TenCentActivity;

public abstract class ActivityTencentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout colorBar;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpTab;

  /**
   * Assign through setActivity rather than the field. Click handlers read this field at click time
   * and skip the call while it is null.
   */
  @Bindable
  public TenCentActivity mActivity;

  /**
   * Assign through setSelectedTab. A direct write sets no dirty bit, so the title and color bar
   * are not refreshed until another change triggers a rebind.
   */
  @Bindable
  public Integer mSelectedTab;

  public ActivityTencentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, LinearLayout colorBar, RelativeLayout titleBar, TabLayout tabLayout,
      TextView tvCancel, TextView tvDelete, TextView tvSelectAll, TextView tvTitle, ViewPager vpTab) {
    // Nothing is observed here, and the subclass passes 0 as _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.colorBar = colorBar;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
    // All nine views are fixed at construction and never replaced.
    this.vpTab = vpTab;
  }

  public abstract void setActivity(@Nullable TenCentActivity activity);

  @Nullable
  public TenCentActivity getActivity() {
    return mActivity;
  }

  public abstract void setSelectedTab(@Nullable Integer selectedTab);

  @Nullable
  public Integer getSelectedTab() {
    return mSelectedTab;
  }

  @NonNull
  public static ActivityTencentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTencentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityTencentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tencent, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTencentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTencentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller must add the returned root view to a container.
    return (ActivityTencentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tencent, null, false, bindingComponent);
  }

  public static ActivityTencentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTencentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Attaches to a tree already inflated from this layout instead of inflating a new one.
    return (ActivityTencentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_tencent);
  }
}
