/*
 * Exposes three views of the category item fragment layout: a FrameLayout gideroot, an emptyroot
 * view and a RecyclerView. Static factories inflate R.layout.fragment_category_item or bind an
 * existing view. The non-deprecated factories supply DataBindingUtil.getDefaultComponent() to
 * deprecated overloads that take the component explicitly. Those overloads call
 * ViewDataBinding.inflateInternal or bind for this layout id and cast the result.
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
import android.widget.FrameLayout;

import com.ralrobex.filemanager.R;

public abstract class FragmentCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final View emptyroot;

  @NonNull
  public final FrameLayout gideroot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameters come in the order gideroot, emptyroot, recyclerView, which differs from the
   * field order. A subclass must pass the views in parameter order for each field to receive its
   * matching view.
   */
  public FragmentCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout gideroot, View emptyroot, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gideroot = gideroot;
    this.emptyroot = emptyroot;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The value from DataBindingUtil.getDefaultComponent() is passed as the component. The overload below treats it
    // as nullable.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCategoryItemBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCategoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root where
    // it is needed.
    return (FragmentCategoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_item, null, false, component);
  }

  @Deprecated
  public static FragmentCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCategoryItemBinding)bind(component, view, R.layout.fragment_category_item);
  }
}
