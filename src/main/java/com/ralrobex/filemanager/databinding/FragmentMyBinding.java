/*
 * Binding type for the fragment_my layout. It holds a settings RecyclerView, an action TextView
 * and a bindable MyFragment that FragmentMyBindingImpl forwards clicks to. The fragment is set
 * through the abstract setFragment and read back with getFragment. The static inflate and bind
 * overloads pass DataBindingUtil.getDefaultComponent() down to the variants that call
 * ViewDataBinding with R.layout.fragment_my and cast the result.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.tabs.my.MyFragment;

public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * Assign this through setFragment. Clicks go to whatever is stored here at the moment of the
   * click, and are dropped while it is null.
   */
  @Bindable
  public MyFragment fragment;

  @NonNull
  public final RecyclerView recyclerSetting;

  @NonNull
  public final TextView actionText;

  /**
   * The views are stored by position; FragmentMyBindingImpl passes slot 2 as recyclerSetting and
   * slot 1 as actionText.
   */
  public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerSetting, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerSetting = recyclerSetting;
    this.actionText = actionText;
  }

  /**
   * null is accepted; while it is null, taps on actionText do nothing.
   */
  public abstract void setFragment(@Nullable MyFragment fragment);

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public MyFragment getFragment() {
    // May be null until setFragment has been called.
    return fragment;
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot go through unchanged to inflateInternal together with the fragment_my
    // layout id.
    return (FragmentMyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The tree is inflated with no parent and not attached, then cast to this type.
    return (FragmentMyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my, null, false, bindingComponent);
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of a fragment_my tree for the cast to hold.
    return (FragmentMyBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_my);
  }
}
