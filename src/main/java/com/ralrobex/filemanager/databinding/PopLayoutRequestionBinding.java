/*
 * Holds the five view references and the bindable FragmentPopPermission for the
 * pop_layout_requestion layout. Static factories inflate the layout or attach to a view already
 * inflated from it. Each non-deprecated overload supplies DataBindingUtil.getDefaultComponent to a
 * deprecated one, which calls inflateInternal or ViewDataBinding.bind and casts the result to this
 * type. A concrete subclass hands the found views to the constructor and implements setPermission,
 * which feeds getPermission.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.speedup.ui.FragmentPopPermission;

public abstract class PopLayoutRequestionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.TextView grayText;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.TextView redText;
    // variables
    @Bindable
    public FragmentPopPermission permission;

    public PopLayoutRequestionBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView closeImage, android.widget.TextView grayText, android.widget.ImageView logoImage, android.widget.Button actionButton, android.widget.TextView redText) {
        // _localFieldCount tells the base class how many observable fields to track; the views are
        // kept as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.grayText = grayText;
        this.logoImage = logoImage;
        this.actionButton = actionButton;
        this.redText = redText;
    }
    public abstract void setPermission(@Nullable FragmentPopPermission permission);

    @Nullable
    public FragmentPopPermission getPermission() {
        // Null until setPermission runs.
        return permission;
    }

    @NonNull
    public static PopLayoutRequestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopLayoutRequestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root is used only for layout parameters and the view is not
        // added to it.
        return (PopLayoutRequestionBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pop_layout_requestion, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopLayoutRequestionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopLayoutRequestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller is responsible for placing the returned root
        // view.
        return (PopLayoutRequestionBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pop_layout_requestion, null, false, bindingComponent);
    }
    public static PopLayoutRequestionBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopLayoutRequestionBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast is valid only for a view inflated from pop_layout_requestion.
        return (PopLayoutRequestionBinding)android.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.pop_layout_requestion);
    }
}
