/*
 * Declares the binding type for R.layout.fragment_pics, holding its ExpandableGridView and
 * BaseLoadingView in final fields that the constructor sets once. The static factories come in two
 * layers. The short inflate and bind overloads fetch DataBindingUtil.getDefaultComponent() and
 * forward. The deprecated overloads that take a component call ViewDataBinding.inflateInternal or
 * bind with the layout id and cast the result to this type.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.widget.BaseLoadingView;
import com.ralrobex.filemanager.widget.gridview.ExpandableGridView;

public abstract class FragmentPicsBinding extends ViewDataBinding {
    @NonNull
    public final ExpandableGridView gridView;
    @NonNull
    public final BaseLoadingView loadingView;

    /**
     * The local field count goes straight to ViewDataBinding, and FragmentPicsBindingImpl passes 0
     * because it observes nothing.
     */
    public FragmentPicsBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableGridView gridView, BaseLoadingView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.loadingView = loadingView;
    }
    @NonNull
    public static FragmentPicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the overload that takes a component object, passing DataBindingUtil.getDefaultComponent() as
        // that object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from fragment_pics instead of inflating a new one.
     */
    public static FragmentPicsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPicsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPicsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pics, null, false, bindingComponent);
    }
    @Deprecated
    public static FragmentPicsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentPicsBinding)bind(bindingComponent, view, R.layout.fragment_pics);
    }
}
