/*
 * Exposes the sdcard screen's content frame, back icon, app bar, and cancel, delete and select-all
 * texts as final fields, with static inflate and bind entry points for R.layout.activity_sdcard.
 * It declares no bindable variables, so it only gives typed access to views. The variants without
 * a component use DataBindingUtil's default component, and every result is cast from the base
 * binding type.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrobex.filemanager.R;

public abstract class ActivitySdcardBinding extends ViewDataBinding {
  @NonNull public final FrameLayout contentFrame;

  @NonNull public final ImageView ivBack;

  @NonNull public final RelativeLayout appBar;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvDelete;

  @NonNull public final TextView tvSelectAll;

  /**
   * Each field is assigned once from the views passed in, and a subclass must pass them in this
   * parameter order. _localFieldCount is the number of observable slots the subclass watches.
   */
  public ActivitySdcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, ImageView ivBack, RelativeLayout appBar, TextView tvCancel,
      TextView tvDelete, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.ivBack = ivBack;
    this.appBar = appBar;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
  }

  @NonNull
  public static ActivitySdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is true, the
    // inflated root is added to the given parent.
    return (ActivitySdcardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sdcard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a parent or set it as content.
    return (ActivitySdcardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sdcard, null, false, component);
  }

  public static ActivitySdcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySdcardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the view is expected to be the root of an activity_sdcard
    // layout.
    return (ActivitySdcardBinding)bind(component, view, R.layout.activity_sdcard);
  }
}
