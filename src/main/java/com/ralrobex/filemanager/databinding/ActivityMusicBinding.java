/*
 * Exposes the music screen's root LinearLayout, content frame, back icon, app bar and four text
 * views (cancel, delete, select all and title) as final fields, with static inflate and bind entry
 * points for R.layout.activity_music. No bindable variables are declared, so the binding only
 * gives typed access to views. The variants without a component use DataBindingUtil's default
 * component, and every result is cast from the base binding type.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrobex.filemanager.R;

public abstract class ActivityMusicBinding extends ViewDataBinding {
  /**
   * This is the layout's own root view, since the subclass fills it from slot 0.
   */
  @NonNull public final LinearLayout root;

  @NonNull public final FrameLayout contentFrame;

  @NonNull public final ImageView ivBack;

  @NonNull public final RelativeLayout appBar;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvDelete;

  @NonNull public final TextView tvSelectAll;

  @NonNull public final TextView tvTitle;

  /**
   * Each field is assigned once from the views passed in. A subclass must pass them in this
   * parameter order, which differs from their slot order.
   */
  public ActivityMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, FrameLayout contentFrame, ImageView ivBack, RelativeLayout appBar,
      TextView tvCancel, TextView tvDelete, TextView tvSelectAll, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.contentFrame = contentFrame;
    this.ivBack = ivBack;
    this.appBar = appBar;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to the given parent.
    return (ActivityMusicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_music, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must attach the root itself.
    return (ActivityMusicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_music, null, false, component);
  }

  public static ActivityMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_music layout.
    return (ActivityMusicBinding)bind(component, view, R.layout.activity_music);
  }
}
