/*
 * Exposes the picture screen's content frame, back icon, app bar, and cancel, delete and
 * select-all texts as final fields, plus static inflate and bind entry points for
 * R.layout.activity_picture. There is no field here for the layout's root view. The variants
 * without a component use DataBindingUtil's default component, and every result is cast from the
 * base binding type.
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

public abstract class ActivityPictureBinding extends ViewDataBinding {
  /**
   * This is the content container; the subclass fills it from the fl_content_root slot.
   */
  @NonNull public final FrameLayout contentRoot;

  @NonNull public final ImageView ivBack;

  @NonNull public final RelativeLayout appBar;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvDelete;

  @NonNull public final TextView tvSelectAll;

  /**
   * Each field is assigned once from the views passed in. A subclass must pass them in this
   * parameter order.
   */
  public ActivityPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentRoot, ImageView ivBack, RelativeLayout appBar, TextView tvCancel,
      TextView tvDelete, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRoot = contentRoot;
    this.ivBack = ivBack;
    this.appBar = appBar;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to the given parent.
    return (ActivityPictureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must attach the root itself.
    return (ActivityPictureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_picture, null, false, component);
  }

  public static ActivityPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_picture layout.
    return (ActivityPictureBinding)bind(component, view, R.layout.activity_picture);
  }
}
