/*
 * Declares the typed view fields for the activity_speedup layout and the static factories that
 * inflate or bind it. The layout has no bindable variables, so the class only holds four view
 * references. It routes inflate and bind through ViewDataBinding with that layout resource, and
 * the overloads without a component pass DataBindingUtil's default component.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ralrobex.filemanager.R;

public abstract class ActivitySpeedupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomListContainer;

  @NonNull
  public final Button cleanButton;

  @NonNull
  public final Toolbar toolbarNormal;

  @NonNull
  public final FrameLayout topContainer;

  public ActivitySpeedupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomListContainer, Button cleanButton, Toolbar toolbarNormal,
      FrameLayout topContainer) {
    // The subclass passes 0 for _localFieldCount, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomListContainer = bottomListContainer;
    this.cleanButton = cleanButton;
    this.toolbarNormal = toolbarNormal;
    // All four views are fixed at construction and never replaced.
    this.topContainer = topContainer;
  }

  @NonNull
  public static ActivitySpeedupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeedupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivitySpeedupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_speedup, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySpeedupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, like the other overloads that take no component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeedupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller adds the returned root view to a container.
    return (ActivitySpeedupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_speedup, null, false, bindingComponent);
  }

  public static ActivitySpeedupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeedupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a tree already inflated from this layout instead of inflating a new one.
    return (ActivitySpeedupBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_speedup);
  }
}
