/*
 * Binding type for the fragment_home layout. It keeps final references to fourteen views, from the
 * toolbar and scan button to the size, unit, title and description texts. A bindable
 * HomeFragmentViewModel supplies the values that FragmentHomeBindingImpl pushes into these views.
 * The view model is meant to be set through the abstract setViewModel, whose implementation
 * records it and schedules a rebind; getViewModel just returns the field. The static inflate and
 * bind overloads form a chain: the short forms supply DataBindingUtil.getDefaultComponent(), and
 * the long forms call ViewDataBinding with R.layout.fragment_home and cast the result.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.tabs.home.HomeFragmentViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  /**
   * The field is public and not final, but only FragmentHomeBindingImpl.setViewModel sets the
   * dirty bit and requests a rebind; assigning it directly leaves the views showing the old
   * model's values.
   */
  @Bindable
  public HomeFragmentViewModel viewModel;

  @NonNull
  public final RecyclerView classifyList;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final TextView modeTitleText;

  @NonNull
  public final TextView scanningFileNameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Toolbar toolbarNormal;

  @NonNull
  public final LottieAnimationView topAnim;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final ImageView warning;

  /**
   * Arguments are positional and must match the slots FragmentHomeBindingImpl passes in its super
   * call. Swapping two views of the same type, for example two TextViews, would still compile but
   * bind the wrong view.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, RecyclerView classifyList, Button actionButton,
      ConstraintLayout container, TextView sizeText, ImageView iconView, Button scanButton,
      TextView modeTitleText, TextView scanningFileNameText, TextView descriptionText,
      Toolbar toolbarNormal, LottieAnimationView topAnim, TextView unitText, ImageView warning) {
    // _localFieldCount tells the parent how many observed-field slots to reserve;
    // FragmentHomeBindingImpl passes 3, one for each LiveData it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.classifyList = classifyList;
    this.actionButton = actionButton;
    this.container = container;
    this.sizeText = sizeText;
    this.iconView = iconView;
    this.scanButton = scanButton;
    this.modeTitleText = modeTitleText;
    this.scanningFileNameText = scanningFileNameText;
    this.descriptionText = descriptionText;
    this.toolbarNormal = toolbarNormal;
    this.topAnim = topAnim;
    this.unitText = unitText;
    this.warning = warning;
  }

  /**
   * Implementations store the value and request a rebind. With null, the next pass writes null to
   * every bound text, because no LiveData can be read.
   */
  public abstract void setViewModel(@Nullable HomeFragmentViewModel viewModel);

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public HomeFragmentViewModel getViewModel() {
    // Returns whatever was last assigned, which may be null before setViewModel is called.
    return viewModel;
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot go through unchanged to inflateInternal together with the
    // fragment_home layout id.
    return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The tree is inflated detached, with no parent, and returned as this binding type.
    return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of a fragment_home tree for the cast to hold.
    return (FragmentHomeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_home);
  }
}
