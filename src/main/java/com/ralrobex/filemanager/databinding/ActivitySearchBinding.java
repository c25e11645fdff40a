/*
 * Declares the typed view and variable fields for the search layout, plus the static entry points
 * that inflate or bind it. Every factory reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource and casts the result to this type. The
 * overloads without a component pass DataBindingUtil's default component. The two bindable
 * variables, a result count and a search view model, are read through plain getters. They are set
 * through abstract setters, so the subclass can flag the change and schedule a rebind.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrobex.filemanager.R;
import com.qq.e.search.SearchViewModel;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView actionText1;

  @NonNull
  public final TextView actionText2;

  @NonNull
  public final TextView actionText3;

  @NonNull
  public final Toolbar toolbarNormal;

  /**
   * Assign through setResultCount. A direct write to this public field sets no dirty bit, so the
   * views stay unchanged until some other change triggers a rebind.
   */
  @Bindable
  public Integer mResultCount;

  /**
   * Same rule as mResultCount: change it through setSearchViewModel so the keyword and edit-mode
   * observers move to the new model.
   */
  @Bindable
  public SearchViewModel mSearchViewModel;

  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bottomList, EditText searchInput, TextView actionText1, TextView actionText2,
      TextView actionText3, Toolbar toolbarNormal) {
    // _localFieldCount sizes the table of observed fields. The view references are already located
    // by the caller and stay fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomList = bottomList;
    this.searchInput = searchInput;
    this.actionText1 = actionText1;
    this.actionText2 = actionText2;
    this.actionText3 = actionText3;
    this.toolbarNormal = toolbarNormal;
  }

  public abstract void setResultCount(@Nullable Integer resultCount);

  @Nullable
  public Integer getResultCount() {
    return mResultCount;
  }

  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  @Nullable
  public SearchViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivitySearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return (ActivitySearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, bindingComponent);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Attaches a binding to a view tree already inflated from the search layout instead of
    // inflating a new one.
    return (ActivitySearchBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_search);
  }
}
