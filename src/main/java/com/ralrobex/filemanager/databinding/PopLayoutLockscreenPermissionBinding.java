/*
 * Holds the six view references and the bindable FragmentPopLockscreenPermission for the
 * pop_layout_lockscreen_permission layout. Static factories either inflate that layout or bind to
 * a view already inflated from it. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated ones, which call
 * inflateInternal or ViewDataBinding.bind and cast the result to this type. The concrete subclass
 * passes the found views to the constructor and implements setPermission, whose stored value
 * getPermission returns.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.speedup.ui.FragmentPopLockscreenPermission;

public abstract class PopLayoutLockscreenPermissionBinding extends ViewDataBinding {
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
    @NonNull
    public final android.widget.TextView contentText;
    // variables
    @Bindable
    public FragmentPopLockscreenPermission permission;

    public PopLayoutLockscreenPermissionBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView closeImage, android.widget.TextView grayText, android.widget.ImageView logoImage, android.widget.Button actionButton, android.widget.TextView redText, android.widget.TextView contentText) {
        // _localFieldCount is the number of observable fields the base class tracks for this
        // binding; the views are stored exactly as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.grayText = grayText;
        this.logoImage = logoImage;
        this.actionButton = actionButton;
        this.redText = redText;
        this.contentText = contentText;
    }
    public abstract void setPermission(@Nullable FragmentPopLockscreenPermission permission);

    @Nullable
    public FragmentPopLockscreenPermission getPermission() {
        // Null until setPermission has been called.
        return permission;
    }

    @NonNull
    public static PopLayoutLockscreenPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopLayoutLockscreenPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (PopLayoutLockscreenPermissionBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pop_layout_lockscreen_permission, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopLayoutLockscreenPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopLayoutLockscreenPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (PopLayoutLockscreenPermissionBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pop_layout_lockscreen_permission, null, false, bindingComponent);
    }
    public static PopLayoutLockscreenPermissionBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopLayoutLockscreenPermissionBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from pop_layout_lockscreen_permission.
        return (PopLayoutLockscreenPermissionBinding)android.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.pop_layout_lockscreen_permission);
    }
}
