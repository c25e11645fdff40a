/*
 * Concrete binding for the scan layout. mapBindings places top_anim, tips_title_text and
 * scaning_file in slots 1 to 3 with the root in slot 0, and the constructor passes them on in the
 * parent's parameter order. setVariable routes BR.scan to setScan, which only stores the reference
 * and leaves the dirty flags alone. executeBindings merely takes and clears the flags, so no view
 * is updated from the scan object here.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.speedup.ui.FragmentTopAreaScan;

public class FragmentTopAriaScanBindingImpl extends FragmentTopAriaScanBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_anim, 1);
        sViewsWithIds.put(R.id.tips_title_text, 2);
        sViewsWithIds.put(R.id.scaning_file, 3);
    }

    public long mDirtyFlags = -1L;

    public FragmentTopAriaScanBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentTopAriaScanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order 3, 0, 2, 1 follows the parent's parameters scaningFile, cl, tipsTitle,
        // topAnim rather than the order of the id map.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the full invalidation bit; nothing in this class sets bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.ralrobex.filemanager.BR.scan == variableId) {
            setScan((FragmentTopAreaScan) variable);
        }
        else {
            // Any other variable id is rejected, so the caller learns that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScan(@Nullable FragmentTopAreaScan Scan) {
        this.mScan = Scan;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
