/*
 * Typed view holder for the fragment_videos layout, with two final fields, a RecyclerView and a
 * BaseLoadingView, and no bindable variables; the root RelativeLayout is kept only by the
 * subclass. Static inflate and bind methods use DataBindingUtil's default component and delegate
 * to deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with this layout id
 * and cast the result.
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
import com.ralrobex.filemanager.widget.BaseLoadingView;

public abstract class FragmentVideosBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final BaseLoadingView loadingView;

    /**
     * The RecyclerView arrives as egv, matching the egv id it is looked up by, and is stored in
     * recycler.
     */
    public FragmentVideosBinding(Object binding, View root, int rootLayout, RecyclerView egv, BaseLoadingView loadingView) {
        super(binding, root, rootLayout);
        this.recycler = egv;
          this.loadingView = loadingView;
    }

    @NonNull
    public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVideosBinding bind(@NonNull View view) {
        // The view must come from fragment_videos for the cast in the two-argument overload to
        // hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentVideosBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_videos, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentVideosBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_videos, null, false, component);
    }

    @Deprecated
    public static FragmentVideosBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVideosBinding)ViewDataBinding.bind(component, view, R.layout.fragment_videos);
    }
}
