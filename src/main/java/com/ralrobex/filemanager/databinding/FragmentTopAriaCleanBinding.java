/*
 * Declares the binding type for R.layout.fragment_top_aria_clean, exposing a back ImageView, the
 * ConstraintLayout root and four TextViews as final fields, plus one bindable SpeedupViewModel.
 * The constructor only stores the views handed in by the subclass. The model is read through
 * getViewModel and written through the abstract setViewModel, which
 * FragmentTopAriaCleanBindingImpl implements. The static inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() where none is given, and they end in
 * ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.speedup.SpeedupViewModel;

public abstract class FragmentTopAriaCleanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tipsBottomText;
    @NonNull
    public final TextView tipsTitleText;
    @NonNull
    public final TextView tipsTitleLeftText;
    @NonNull
    public final TextView tipsTitleRightText;
    @Bindable
    public SpeedupViewModel mViewModel;

    /**
     * The views arrive already cast by the subclass, in the order this signature lists them.
     */
    public FragmentTopAriaCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backView, ConstraintLayout rootLayout, TextView tipsBottomText, TextView tipsTitleText, TextView tipsTitleLeftText, TextView tipsTitleRightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.rootLayout = rootLayout;
        this.tipsBottomText = tipsBottomText;
        this.tipsTitleText = tipsTitleText;
        this.tipsTitleLeftText = tipsTitleLeftText;
        this.tipsTitleRightText = tipsTitleRightText;
    }
    /**
     * Returns whatever model was last stored, which may be null.
     */
    @Nullable
    public SpeedupViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * FragmentTopAriaCleanBindingImpl only assigns the field here and does not mark the binding
     * dirty.
     */
    public abstract void setViewModel(@Nullable SpeedupViewModel viewModel);
    @NonNull
    public static FragmentTopAriaCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil.getDefaultComponent() as the component object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from fragment_top_aria_clean.
     */
    public static FragmentTopAriaCleanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTopAriaCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentTopAriaCleanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_top_aria_clean, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTopAriaCleanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflation then happens with a null parent and attachToRoot false, so the root comes back
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTopAriaCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentTopAriaCleanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_top_aria_clean, null, false, bindingComponent);
    }
    @Deprecated
    public static FragmentTopAriaCleanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentTopAriaCleanBinding)bind(bindingComponent, view, R.layout.fragment_top_aria_clean);
    }
}
