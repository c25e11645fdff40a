/*
 * Typed view holder for the fragment_top_aria_cleaned layout. It exposes two images, the root
 * ConstraintLayout and a bottom text as final fields, and offers static inflate and bind entry
 * points. The non-deprecated overloads fetch DataBindingUtil's default component and forward to
 * the deprecated ones. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id and cast the result, and the concrete subclass returned fills the fields through
 * the constructor.
 */
package com.ralrobex.filemanager.databinding;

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

public abstract class FragmentTopAriaCleanedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView goodIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tipsBottom;

    /**
     * The int named rootLayout goes straight to ViewDataBinding as its third constructor argument,
     * while the rootLayout field is filled from the parent parameter; the subclass passes 0 for
     * the int.
     */
    public FragmentTopAriaCleanedBinding(Object binding, View root, int rootLayout, ImageView backImage, ImageView goodIcon, ConstraintLayout parent, TextView tipsBottom) {
        super(binding, root, rootLayout);
        this.backImage = backImage;
          this.goodIcon = goodIcon;
          this.rootLayout = parent;
          this.tipsBottom = tipsBottom;
    }

    @NonNull
    public static FragmentTopAriaCleanedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTopAriaCleanedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTopAriaCleanedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the library maps this layout id to this class, since
        // inflateInternal returns whatever binding is registered for the layout.
        return (FragmentTopAriaCleanedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_top_aria_cleaned, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTopAriaCleanedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTopAriaCleanedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentTopAriaCleanedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_top_aria_cleaned, null, false, component);
    }

    @Deprecated
    public static FragmentTopAriaCleanedBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating a new one; the view must come
        // from fragment_top_aria_cleaned for the cast to succeed.
        return (FragmentTopAriaCleanedBinding)ViewDataBinding.bind(component, view, R.layout.fragment_top_aria_cleaned);
    }
}
