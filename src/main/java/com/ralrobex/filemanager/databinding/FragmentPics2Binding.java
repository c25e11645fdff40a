/*
 * Binding type for the fragment_pics2 layout, holding a RecyclerView and a BaseLoadingView that
 * are set once through the constructor. The static inflate and bind overloads form a chain: the
 * short forms supply DataBindingUtil.getDefaultComponent(), and the long forms call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_pics2 and cast the result. It
 * declares no bindable variables, so nothing has to be set after inflation.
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
import com.ralrobex.filemanager.widget.BaseLoadingView;

public abstract class FragmentPics2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseLoadingView loadingView;

  /**
   * The order here is recyclerView then loadingView, the reverse of FragmentDocsBinding's, and a
   * subclass's super call must follow it.
   */
  public FragmentPics2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, BaseLoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  @NonNull
  public static FragmentPics2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged; only the default binding component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPics2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPics2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id selects both the layout to inflate and the binding type built for it.
    return (FragmentPics2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pics2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPics2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPics2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the tree comes back detached.
    return (FragmentPics2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pics2, null, false, bindingComponent);
  }

  @Deprecated
  public static FragmentPics2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of a fragment_pics2 tree for the cast to this type to hold.
    return (FragmentPics2Binding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_pics2);
  }
}
