/*
 * Declares the binding type for the fragment_docs layout. It holds final references to three
 * views: a RecyclerView, an empty-state view and a BaseLoadingView. It also offers static
 * factories that either inflate that layout or bind a view that is already inflated. The shorter
 * overloads pass DataBindingUtil.getDefaultComponent() to their fuller counterparts, and the
 * fuller ones cast the result of ViewDataBinding.inflateInternal or ViewDataBinding.bind to this
 * type. FragmentDocsBindingImpl fills the view fields through the constructor, so each is set once
 * and never changes.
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

public abstract class FragmentDocsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View emptyRoot;

  @NonNull
  public final BaseLoadingView loadingView;

  /**
   * The view arguments are stored by position, so FragmentDocsBindingImpl must pass its mapped
   * views in exactly this order: emptyRoot, loadingView, recyclerView.
   */
  public FragmentDocsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyRoot, BaseLoadingView loadingView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyRoot = emptyRoot;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged; only the binding component is filled in with
    // the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDocsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id tells the binder which layout to inflate and which binding type to produce for
    // it.
    return (FragmentDocsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_docs, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated tree is returned detached and gets
    // no layout parameters from a parent.
    return (FragmentDocsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_docs, null, false, bindingComponent);
  }

  @Deprecated
  public static FragmentDocsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of a tree inflated from fragment_docs for the cast to this type to
    // hold.
    return (FragmentDocsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_docs);
  }
}
