/*
 * Holds typed references to the views of the activity_clean layout and two bindable variables, an
 * activity and a view model, whose setters are left abstract for the subclass to implement. The
 * static inflate and bind methods create or attach a binding for R.layout.activity_clean and cast
 * the base result to this type. The variants without a component pass DataBindingUtil's default
 * component. Each view field is final and is filled once in the constructor, so it refers to the
 * same view for the whole life of the binding.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.filemanager.R;
import com.quick.master.clean.CleanResultActivity;
import com.quick.master.clean.CleanViewModel;

public abstract class ActivityCleanBinding extends ViewDataBinding {
  @Bindable public CleanResultActivity mActivity;

  @NonNull public final ConstraintLayout container;

  @NonNull public final LinearLayout llContent;

  @NonNull public final ImageView cleaningIcon;

  @NonNull public final FrameLayout rootFrame;

  @NonNull public final FrameLayout permissionArea;

  @NonNull public final TextView tipSmallText;

  @NonNull public final TextView tipsText;

  @NonNull public final Toolbar toolbar;

  @NonNull public final LottieAnimationView topAnim;

  @Bindable public CleanViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The view arguments
   * arrive already cast, in this parameter order, from the subclass's bindings array.
   */
  public ActivityCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LinearLayout llContent, ImageView cleaningIcon,
      FrameLayout rootFrame, FrameLayout permissionArea, TextView tipSmallText, TextView tipsText,
      Toolbar toolbar, LottieAnimationView topAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llContent = llContent;
    this.cleaningIcon = cleaningIcon;
    this.rootFrame = rootFrame;
    this.permissionArea = permissionArea;
    this.tipSmallText = tipSmallText;
    this.tipsText = tipsText;
    this.toolbar = toolbar;
    this.topAnim = topAnim;
  }

  public abstract void setActivity(@Nullable CleanResultActivity activity);

  @Nullable
  public CleanResultActivity getActivity() {
    // Returns whatever was last stored, which is null until setActivity is called.
    return mActivity;
  }

  public abstract void setViewModel(@Nullable CleanViewModel viewModel);

  @Nullable
  public CleanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. When
    // attachToRoot is true, the inflated root is added to the given parent.
    return (ActivityCleanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_clean, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must attach it or set it as content.
    return (ActivityCleanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_clean, null, false, component);
  }

  public static ActivityCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCleanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating one; the view is expected to be the root
    // of an activity_clean layout.
    return (ActivityCleanBinding)bind(component, view, R.layout.activity_clean);
  }
}
