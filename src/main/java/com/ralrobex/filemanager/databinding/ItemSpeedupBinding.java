/*
 * Declares the view holder for the item_speedup layout. It keeps four view references fixed at
 * construction and a bindable SpeedupItemBean. Static inflate and bind helpers create the concrete
 * binding for that layout, and subclasses supply setBean, through which a bean reaches the views.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.speedup.ui.SpeedupItemBean;

public abstract class ItemSpeedupBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView summaryView;

    /**
     * getBean reads this field. The subclass's setBean writes it together with a dirty bit.
     */
    @Bindable
    public SpeedupItemBean bean;

    public ItemSpeedupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, ImageView badgeView, TextView titleView, TextView summaryView) {
        // The superclass keeps the binding component and root; the subclass passes the views in
        // already located.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.titleView = titleView;
        this.summaryView = summaryView;
    }

    /**
     * Implementations are expected to store the bean and schedule a rebind.
     */
    public abstract void setBean(@Nullable SpeedupItemBean bean);

    @Nullable
    public SpeedupItemBean getBean() {
        return bean;
    }

    @NonNull
    public static ItemSpeedupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSpeedupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and attachToRoot false.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSpeedupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemSpeedupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_speedup, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemSpeedupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding registered for
        // R.layout.item_speedup.
        return (ItemSpeedupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_speedup, root, attachToRoot, bindingComponent);
    }
    public static ItemSpeedupBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSpeedupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from item_speedup for the cast to succeed.
        return (ItemSpeedupBinding)bind(bindingComponent, view, R.layout.item_speedup);
    }
}
