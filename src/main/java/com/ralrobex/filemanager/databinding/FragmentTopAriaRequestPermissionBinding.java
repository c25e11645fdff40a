/*
 * Typed view holder for the fragment_top_aria_request_permission layout, exposing the lock image,
 * root ConstraintLayout, tip text and action button, plus one bindable
 * FragmentTopAreaRequestPermission variable. Callers set that variable through setPermission,
 * which the subclass implements, and read it back with getPermission. Static inflate and bind
 * methods take DataBindingUtil's default component and forward to deprecated overloads. Those call
 * into ViewDataBinding with this layout id and cast the result.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.speedup.ui.FragmentTopAreaRequestPermission;

public abstract class FragmentTopAriaRequestPermissionBinding extends ViewDataBinding {

    /**
     * Holds the object whose click method receives taps on the action button; it is null until
     * setPermission is called, and clicks are ignored while it is null.
     */
    @Bindable
    public FragmentTopAreaRequestPermission mPermission;
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView lockLogo;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tipsText;

    /**
     * Parameter order differs from field order: the button comes last, and the ConstraintLayout,
     * passed as cl, fills the rootLayout field.
     */
    public FragmentTopAriaRequestPermissionBinding(Object binding, View root, int rootLayout, ImageView lockLogo, ConstraintLayout cl, TextView tipsText, Button actionButton) {
        super(binding, root, rootLayout);
        this.lockLogo = lockLogo;
          this.rootLayout = cl;
          this.tipsText = tipsText;
          this.actionButton = actionButton;
    }

    /**
     * The implementation must store the value in mPermission, because getPermission and the click
     * path read that field directly.
     */
    public abstract void setPermission(@Nullable FragmentTopAreaRequestPermission permission);

    @Nullable
    public FragmentTopAreaRequestPermission getPermission() {
        return mPermission;
    }

    @NonNull
    public static FragmentTopAriaRequestPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTopAriaRequestPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTopAriaRequestPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTopAriaRequestPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_top_aria_request_permission, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTopAriaRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTopAriaRequestPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentTopAriaRequestPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_top_aria_request_permission, null, false, component);
    }

    @Deprecated
    public static FragmentTopAriaRequestPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTopAriaRequestPermissionBinding)ViewDataBinding.bind(component, view, R.layout.fragment_top_aria_request_permission);
    }
}
