/*
 * Declares the view holder for the item_searchlist layout. It keeps six view references located at
 * construction and two bindable values, a JunkInfo and a File. Static inflate and bind helpers
 * produce the concrete binding for that layout, and subclasses implement the two setters that
 * store the values.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.bean.JunkInfo;
import com.ralrobex.filemanager.widget.ColorTextView;

import java.io.File;

public abstract class ItemSearchlistBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView sizeView;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final ImageView rowImage;
    @NonNull
    public final ColorTextView pathView;

    /**
     * getJunkInfo reads this field and setJunkInfo in the subclass writes it.
     */
    @Bindable
    public JunkInfo junkInfo;
    /**
     * getFile reads this field and setFile in the subclass writes it.
     */
    @Bindable
    public File file;

    public ItemSearchlistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameView, TextView sizeView, LinearLayout detailLayout, AppCompatCheckBox checkBox
        , ImageView rowImage, ColorTextView pathView) {
        // The superclass holds the binding component and root; the views arrive already located.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.sizeView = sizeView;
        this.detailLayout = detailLayout;
        this.checkBox = checkBox;
        this.rowImage = rowImage;
        this.pathView = pathView;
    }

    /**
     * Implemented by the subclass, which decides whether storing the value also schedules a
     * rebind.
     */
    public abstract void setJunkInfo(@Nullable JunkInfo junkInfo);

    @Nullable
    public JunkInfo getJunkInfo() {
        return junkInfo;
    }

    /**
     * Implemented by the subclass in the same way as setJunkInfo.
     */
    public abstract void setFile(@Nullable File file);

    @Nullable
    public File getFile() {
        return file;
    }

    @NonNull
    public static ItemSearchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchlistBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and attachToRoot false; the caller must attach the
        // returned root.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemSearchlistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_searchlist, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemSearchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal creates the binding registered for
        // R.layout.item_searchlist.
        return (ItemSearchlistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_searchlist, root, attachToRoot, bindingComponent);
    }
    public static ItemSearchlistBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchlistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from item_searchlist, or the cast to this type fails.
        return (ItemSearchlistBinding)bind(bindingComponent, view, R.layout.item_searchlist);
    }
}
