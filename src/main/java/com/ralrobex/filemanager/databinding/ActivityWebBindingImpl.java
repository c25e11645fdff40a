/*
 * Concrete binding for the web screen. It finds the layout's views by id, hands the web view and
 * progress bar to the parent, and tracks a single dirty bit. The constructor calls mapBindings to
 * fill a three-slot array, then invalidateAll sets the bit and requests a rebind. executeBindings
 * later clears the bit without touching any view, because the layout binds no expressions or
 * variables.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ralrobex.filemanager.R;

public class ActivityWebBindingImpl extends ActivityWebBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the layout root,
        // so wb_web lands at 1 and pb_web at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wb_web, 1);
        sViewsWithIds.put(R.id.pb_web, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the progress bar before the web view, so slot 2 is passed ahead of slot
        // 1.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[2]
            , (WebView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
