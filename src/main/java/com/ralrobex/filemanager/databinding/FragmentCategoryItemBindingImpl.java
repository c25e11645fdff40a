/*
 * Concrete binding for the category item fragment. mapBindings fills a three-slot array, and all
 * three entries go to the parent: the root FrameLayout as gideroot, plus the id-mapped emptyroot
 * and RecyclerView. No separate root field is kept; the root is reached through gideroot. With no
 * expressions or variables, the only state is the dirty bit, which invalidateAll sets and
 * executeBindings clears.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrobex.filemanager.R;

/**
 * mDirtyFlags starts all ones, and invalidateAll() in the constructor resets it to 0x1.
 */
public class FragmentCategoryItemBindingImpl extends FragmentCategoryItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so emptyroot takes 1 and recyclerView takes 2, giving
        // the count of 3 used in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyroot, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (View) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // The root view is gideroot here, so its tag is cleared through the parent's field before
        // setRootTag attaches this binding.
        this.gideroot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
