/*
 * Typed view holder for the item_main_classify layout, exposing an icon ImageView and a label
 * TextView plus one bindable ClassifyListItemBean. getClassifyItem returns mClassifyItem, whatever
 * the subclass's setClassifyItem left there. Static inflate and bind methods use DataBindingUtil's
 * default component and forward to deprecated overloads. Those call ViewDataBinding with the
 * item_main_classify layout id and cast the result.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.main.bean.ClassifyListItemBean;

public abstract class ItemMainClassifyBinding extends ViewDataBinding {

    @Bindable
    public ClassifyListItemBean mClassifyItem;
    @NonNull
    public final ImageView classifyIcon;

    @NonNull
    public final TextView classifyLabel;

    /**
     * iv and tv become classifyIcon and classifyLabel; the int goes to ViewDataBinding unchanged.
     */
    public ItemMainClassifyBinding(Object binding, View root, int rootLayout, ImageView iv, TextView tv) {
        super(binding, root, rootLayout);
        this.classifyIcon = iv;
          this.classifyLabel = tv;
    }

    public abstract void setClassifyItem(@Nullable ClassifyListItemBean classifyItem);

    @Nullable
    public ClassifyListItemBean getClassifyItem() {
        return mClassifyItem;
    }

    @NonNull
    public static ItemMainClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false gives the inflated root the parent's layout
        // params without adding it to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMainClassifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMainClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMainClassifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_main_classify, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMainClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMainClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMainClassifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_main_classify, null, false, component);
    }

    @Deprecated
    public static ItemMainClassifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_main_classify layout for the cast to hold.
        return (ItemMainClassifyBinding)ViewDataBinding.bind(component, view, R.layout.item_main_classify);
    }
}
