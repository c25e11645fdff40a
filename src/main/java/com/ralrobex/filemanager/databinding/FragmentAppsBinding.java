/*
 * Exposes the apps fragment layout's emptyroot view, and offers static factories that inflate
 * R.layout.fragment_apps or bind an existing view. The non-deprecated inflate and bind methods
 * pass DataBindingUtil.getDefaultComponent() to deprecated overloads that take the component
 * explicitly. Those overloads call ViewDataBinding.inflateInternal or bind with this layout id and
 * cast the result to this type.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.filemanager.R;

public abstract class FragmentAppsBinding extends ViewDataBinding {
  @NonNull
  public final View emptyroot;

  /**
   * The subclass finds the emptyroot view and passes it in. The constructor forwards the
   * component, root and local field count to ViewDataBinding and keeps the view in a final field.
   */
  public FragmentAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyroot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyroot = emptyroot;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The value from DataBindingUtil.getDefaultComponent() is passed as the component. The four-argument overload
    // accepts null for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAppsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_apps, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is detached.
    return (FragmentAppsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_apps, null, false, component);
  }

  @Deprecated
  public static FragmentAppsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppsBinding)bind(component, view, R.layout.fragment_apps);
  }
}
