/*
 * Declares the binding type for R.layout.fragment_picture, exposing one ExpandableGridView through
 * a final field. The short inflate and bind overloads supply DataBindingUtil.getDefaultComponent()
 * and forward. The deprecated ones that take a component call ViewDataBinding.inflateInternal or
 * bind with the layout id and cast the result to FragmentPictureBinding.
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
import com.ralrobex.filemanager.widget.gridview.ExpandableGridView;

public abstract class FragmentPictureBinding extends ViewDataBinding {
    @NonNull
    public final ExpandableGridView gridView;

    /**
     * FragmentPictureBindingImpl passes the layout's root here, since the grid view is the root
     * itself, along with a local field count of 0.
     */
    public FragmentPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableGridView gridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
    }
    @NonNull
    public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil.getDefaultComponent() as the component object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes a view already inflated from fragment_picture and inflates nothing.
     */
    public static FragmentPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPictureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_picture, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches the overload that inflates with a null parent and attachToRoot false, which
        // leaves the grid unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPictureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_picture, null, false, bindingComponent);
    }
    @Deprecated
    public static FragmentPictureBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentPictureBinding)bind(bindingComponent, view, R.layout.fragment_picture);
    }
}
