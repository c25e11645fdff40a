/*
 * Exposes the home layout's deep-link back view, tab bar and view pager as final fields, and
 * supplies static inflate and bind entry points for R.layout.activity_home. Each inflate variant
 * either attaches to a given parent or inflates detached. The variants without a component use
 * DataBindingUtil's default component. Every result is cast from the base binding type to this
 * class.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.common.widget.ExtendViewPager;
import com.base.common.widget.tabbar.jptabbar.JPTabBar;
import com.ralrobex.filemanager.R;
import com.common.deeplink.DeepLinkBackView;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull public final DeepLinkBackView deepLinkBack;

  @NonNull public final JPTabBar tabBar;

  @NonNull public final ExtendViewPager viewPager;

  /**
   * The fields are set once here from views supplied by the subclass and stay fixed for the life
   * of the binding.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeepLinkBackView deepLinkBack, JPTabBar tabBar, ExtendViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deepLinkBack = deepLinkBack;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a parent or set it as content.
    return (ActivityHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_home layout.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
