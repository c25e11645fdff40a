/*
 * Exposes the common fragment layout's RelativeLayout rootLayout and its RecyclerView, and
 * provides static factories that inflate R.layout.fragment_common or bind an existing view. The
 * non-deprecated factories pass DataBindingUtil.getDefaultComponent() on to deprecated overloads
 * that take the component explicitly. Those call ViewDataBinding.inflateInternal or bind for this
 * layout id and cast the result. The constructor forwards the component, root and field count to
 * ViewDataBinding before storing both views.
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
import android.widget.RelativeLayout;

import com.ralrobex.filemanager.R;

public abstract class FragmentCommonBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes slot 0 of its mapped views as rootLayout, so this is the layout's root
   * view.
   */
  public FragmentCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The value from DataBindingUtil.getDefaultComponent() is passed as the component. The four-argument overload
    // accepts null for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCommonBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCommonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot set to false leave the returned root detached.
    return (FragmentCommonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common, null, false, component);
  }

  @Deprecated
  public static FragmentCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommonBinding)bind(component, view, R.layout.fragment_common);
  }
}
