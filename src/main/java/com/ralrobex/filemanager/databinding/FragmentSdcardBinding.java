/*
 * Declares the binding type for R.layout.fragment_sdcard, exposing its TabLayout and
 * NoScrollViewPager as final fields set once by the constructor. The plain inflate and bind
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward. The deprecated overloads
 * that take a component call ViewDataBinding.inflateInternal or bind with the layout id and cast
 * the result to this type.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.widget.NoScrollViewPager;

public abstract class FragmentSdcardBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * FragmentSdcardBindingImpl supplies these two views from binding slots 1 and 2, in the same
     * order as the fields.
     */
    public FragmentSdcardBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    @NonNull
    public static FragmentSdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil.getDefaultComponent() as the component object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds the binding around a view already inflated from fragment_sdcard.
     */
    public static FragmentSdcardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSdcardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sdcard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSdcardBinding inflate(@NonNull LayoutInflater inflater) {
        // The overload reached here inflates without a parent (null root, attachToRoot false), so
        // the returned root is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSdcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSdcardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sdcard, null, false, bindingComponent);
    }
    @Deprecated
    public static FragmentSdcardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Goes through ViewDataBinding's static bind with the layout id, the same path the
        // non-deprecated bind uses.
        return (FragmentSdcardBinding)bind(bindingComponent, view, R.layout.fragment_sdcard);
    }
}
