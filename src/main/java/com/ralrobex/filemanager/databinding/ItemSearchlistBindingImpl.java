/*
 * Wires up a search-list row. All six child views are found through an id-to-index table, and only
 * the root is found by tag. The two setters just store their value and mark nothing dirty, and
 * executeBindings only clears the flags. As a result, this binding writes no view from its
 * variables, and the row's views are left for callers to fill through the public fields.
 */
package com.ralrobex.filemanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralrobex.filemanager.BR;
import com.ralrobex.filemanager.R;

public class ItemSearchlistBindingImpl extends ItemSearchlistBinding  {

    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to the bindings index used in the constructor: bottom_view is nameView,
        // dateview is sizeView, detail_content is detailLayout, iv_check is checkBox, row_image is
        // rowImage and top_view is pathView.
        sViewsWithIds.put(R.id.row_image, 1);
        sViewsWithIds.put(R.id.detail_content, 2);
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.dateview, 4);
        sViewsWithIds.put(R.id.bottom_view, 5);
        sViewsWithIds.put(R.id.iv_check, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ItemSearchlistBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six id-mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemSearchlistBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.AppCompatCheckBox) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.ralrobex.filemanager.widget.ColorTextView) bindings[3]
            );
        // Only the root carries a binding tag here, so it is the only tag cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this binding sets, and executeBindings tests no bit before
                // clearing it.
                mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // No observable fields are tracked, so field changes are ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.file == variableId) {
            setFile((java.io.File) variable);
        }
        else if (BR.junkInfo == variableId) {
            setJunkInfo((com.ralrobex.filemanager.bean.JunkInfo) variable);
        }
        else {
            // Ids other than BR.file and BR.junkInfo are rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFile(@Nullable java.io.File File) {
        // Stores the value only. No dirty bit, no property notification and no rebind request
        // follow.
        this.file = File;
    }
    @Override
    public void setJunkInfo(@Nullable com.ralrobex.filemanager.bean.JunkInfo JunkInfo) {
        // Stores the value only, in the same way as setFile.
        this.junkInfo = JunkInfo;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false once a pass has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
