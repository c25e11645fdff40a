/*
 * Declares the binding type for R.layout.fragment_picture2, whose only exposed view is a
 * RecyclerView held in a final field. The short inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with the layout id and cast the result to
 * FragmentPicture2Binding.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.filemanager.R;

public abstract class FragmentPicture2Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * FragmentPicture2BindingImpl passes the root view itself here, since the RecyclerView is the
     * layout's root.
     */
    public FragmentPicture2Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static FragmentPicture2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil.getDefaultComponent() as the component object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Use this for a view already inflated from fragment_picture2, since nothing new is inflated.
     */
    public static FragmentPicture2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPicture2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPicture2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_picture2, root, attachToRoot, bindingComponent);
    }
    /**
     * With no parent, inflation goes through a null root and attachToRoot false, so the
     * RecyclerView comes back unattached.
     */
    @NonNull
    public static FragmentPicture2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPicture2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPicture2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_picture2, null, false, bindingComponent);
    }
    @Deprecated
    public static FragmentPicture2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the library returning the binding made for fragment_picture2.
        return (FragmentPicture2Binding)bind(bindingComponent, view, R.layout.fragment_picture2);
    }
}
