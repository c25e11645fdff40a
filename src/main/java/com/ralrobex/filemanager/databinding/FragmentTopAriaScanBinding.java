/*
 * Typed view holder for the fragment_top_aria_scan layout, exposing a text for the file being
 * scanned, the root ConstraintLayout, a title text and an animation image, plus one bindable
 * FragmentTopAreaScan variable. The subclass implements setScan, and getScan returns whatever sits
 * in mScan. Static inflate and bind methods take DataBindingUtil's default component and delegate
 * to deprecated overloads. Those call ViewDataBinding with this layout id and cast the result to
 * this type.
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
import com.ralrobex.filemanager.speedup.ui.FragmentTopAreaScan;

public abstract class FragmentTopAriaScanBinding extends ViewDataBinding {

    /**
     * Set through setScan, or through setVariable with BR.scan; may be null.
     */
    @Bindable
    public FragmentTopAreaScan mScan;
    @NonNull
    public final TextView scaningFile;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tipsTitle;

    @NonNull
    public final ImageView topAnim;

    /**
     * Parameter order does not follow field order: scaningFile comes first, then the
     * ConstraintLayout as cl for rootLayout, then tipsTitle and topAnim.
     */
    public FragmentTopAriaScanBinding(Object binding, View root, int rootLayout, TextView scaningFile, ConstraintLayout cl, TextView tipsTitle, ImageView topAnim) {
        super(binding, root, rootLayout);
        this.scaningFile = scaningFile;
          this.rootLayout = cl;
          this.tipsTitle = tipsTitle;
          this.topAnim = topAnim;
    }

    public abstract void setScan(@Nullable FragmentTopAreaScan scan);

    @Nullable
    public FragmentTopAreaScan getScan() {
        return mScan;
    }

    @NonNull
    public static FragmentTopAriaScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTopAriaScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTopAriaScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTopAriaScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_top_aria_scan, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTopAriaScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTopAriaScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view comes back detached and gets no layout
        // params from a container.
        return (FragmentTopAriaScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_top_aria_scan, null, false, component);
    }

    @Deprecated
    public static FragmentTopAriaScanBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTopAriaScanBinding)ViewDataBinding.bind(component, view, R.layout.fragment_top_aria_scan);
    }
}
