/*
 * Holds the seven view references, a WebView among them, and the bindable PopPermissionGuideVM for
 * the pop_permission_guide layout. Static factories inflate that layout or bind to a view already
 * inflated from it. The non-deprecated overloads pass DataBindingUtil.getDefaultComponent to the
 * deprecated ones, which call inflateInternal or ViewDataBinding.bind and cast to this type. The
 * concrete subclass supplies the views and implements setVm, whose stored value getVm returns.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.dialog.permission_guide.PopPermissionGuideVM;

public abstract class PopPermissionGuideBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView skipText;
    @NonNull
    public final android.widget.TextView findOutText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView openText;
    @NonNull
    public final android.webkit.WebView tipsWebView;
    @NonNull
    public final android.widget.TextView secondsText;
    // variables
    @Bindable
    public PopPermissionGuideVM vm;

    public PopPermissionGuideBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView skipText, android.widget.TextView findOutText, android.widget.ImageView iconImage, android.widget.TextView nameText, android.widget.TextView openText, android.webkit.WebView tipsWebView, android.widget.TextView secondsText) {
        // _localFieldCount is the number of observable fields the base class tracks; each view is
        // stored as the subclass passes it.
        super(_bindingComponent, _root, _localFieldCount);
        this.skipText = skipText;
        this.findOutText = findOutText;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.openText = openText;
        this.tipsWebView = tipsWebView;
        this.secondsText = secondsText;
    }
    public abstract void setVm(@Nullable PopPermissionGuideVM vm);

    @Nullable
    public PopPermissionGuideVM getVm() {
        // Null until setVm has been called.
        return vm;
    }

    @NonNull
    public static PopPermissionGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopPermissionGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot chooses whether the view is added to root; otherwise root only contributes
        // layout parameters.
        return (PopPermissionGuideBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pop_permission_guide, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopPermissionGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopPermissionGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached from any parent, which leaves the caller to add the root view.
        return (PopPermissionGuideBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pop_permission_guide, null, false, bindingComponent);
    }
    public static PopPermissionGuideBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopPermissionGuideBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast is valid only when the view came from pop_permission_guide.
        return (PopPermissionGuideBinding)android.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.pop_permission_guide);
    }
}
