/*
 * Exposes the RecyclerView of the clean-bottom fragment layout, and provides static factories that
 * inflate R.layout.fragment_clean_bottom or bind to an existing view. The non-deprecated factories
 * obtain DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that take the
 * component explicitly. Those call ViewDataBinding.inflateInternal or bind with this layout id and
 * cast the result. The constructor passes the component, root and field count to ViewDataBinding,
 * then stores the list view.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.filemanager.R;

public abstract class FragmentCleanBottomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bottomList;

  public FragmentCleanBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bottomList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomList = bottomList;
  }

  @NonNull
  public static FragmentCleanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The value from DataBindingUtil.getDefaultComponent() is passed as the component. The deprecated overload
    // accepts null for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCleanBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is inflated with no parent and left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCleanBottomBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is looked up here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCleanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCleanBottomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_clean_bottom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCleanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCleanBottomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_clean_bottom, null, false, component);
  }

  @Deprecated
  public static FragmentCleanBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCleanBottomBinding)bind(component, view, R.layout.fragment_clean_bottom);
  }
}
