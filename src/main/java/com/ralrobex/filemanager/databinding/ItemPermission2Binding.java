/*
 * Declares the view holder for the item_permission2 layout. It keeps four view references fixed at
 * construction and a bindable Permission2ItemEntity. Static inflate and bind helpers create the
 * concrete binding for that layout, and subclasses supply setEntity, the path by which an entity
 * reaches the views.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.filemanager.R;
import com.quick.master.clean.ui.Permission2ItemEntity;

public abstract class ItemPermission2Binding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView subtitleView;

    /**
     * getEntity reads this field. The subclass's setEntity writes it, so dirty tracking stays in
     * step with the value.
     */
    @Bindable
    public Permission2ItemEntity entity;

    public ItemPermission2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, ImageView iconView, Button actionButton, TextView subtitleView) {
        // The superclass keeps the binding component and root. The subclass passes in the views
        // already located.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
    }

    /**
     * Implementations are expected to store the entity and schedule a rebind so the views pick it
     * up.
     */
    public abstract void setEntity(@Nullable Permission2ItemEntity entity);

    @Nullable
    public Permission2ItemEntity getEntity() {
        return entity;
    }

    @NonNull
    public static ItemPermission2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPermission2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and attachToRoot false, so the caller adds the root
        // view itself.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPermission2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemPermission2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_permission2, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemPermission2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for
        // R.layout.item_permission2.
        return (ItemPermission2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_permission2, root, attachToRoot, bindingComponent);
    }
    public static ItemPermission2Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPermission2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view. The view must come from item_permission2 for the cast to
        // succeed.
        return (ItemPermission2Binding)bind(bindingComponent, view, R.layout.item_permission2);
    }
}
