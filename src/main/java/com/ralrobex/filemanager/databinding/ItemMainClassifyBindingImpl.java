/*
 * Binds one classify list row by pushing a ClassifyListItemBean's icon resource, title and
 * formatted size into one image view and two text views. Setting the item or calling invalidateAll
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock and rewrites all three views in one pass. The constructor locates the
 * views once from the layout's tagged views, so the array indices used there must match the
 * layout.
 */
package com.ralrobex.filemanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralrobex.filemanager.BR;
import com.ralrobex.filemanager.main.bean.ClassifyListItemBean;

public class ItemMainClassifyBindingImpl extends ItemMainClassifyBinding  {

    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemMainClassifyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array for indices 0 to 3: the root ConstraintLayout at 0
        // and three tagged views. Both lookup tables are null, so no included layouts and no
        // id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemMainClassifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 becomes classifyIcon, 3 classifyLabel and 2 the size text below. The 0 is the
        // count of observable fields this binding tracks.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags that served only to locate views are cleared once mapping is done.
        this.classifyIcon.setTag(null);
        this.classifyLabel.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit, so hasPendingBindings is true from
        // the start. invalidateAll narrows this to 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit. The 0x3 mask in executeBindings honours it even
                // while no item has been set.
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
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // No observable fields are tracked, so every field change returns false and causes no
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.classifyItem == variableId) {
            setClassifyItem((com.ralrobex.filemanager.main.bean.ClassifyListItemBean) variable);
        }
        else {
            // Any id other than BR.classifyItem is rejected, which tells the caller that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClassifyItem(@Nullable com.ralrobex.filemanager.main.bean.ClassifyListItemBean ClassifyItem) {
        this.mClassifyItem = ClassifyItem;
        synchronized(this) {
            // Example: right after construction the flags are 0x2. Setting an item makes them 0x3,
            // and the next executeBindings sees a non-zero result under the 0x3 mask and refreshes
            // the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.classifyItem);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change made during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ClassifyListItemBean ClassifyItem = mClassifyItem;
        java.lang.String classifyItemSizeFullString = null;
        int classifyItemDescIcon = 0;
        com.ralrobex.filemanager.bean.FileSize classifyItemSize = null;
        java.lang.String classifyItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the views get defaults: icon resource 0 and null texts.
                if (ClassifyItem != null) {
                    // read ClassifyItem.size
                    classifyItemSize = ClassifyItem.getSize();
                    // read ClassifyItem.descIcon
                    classifyItemDescIcon = ClassifyItem.getDescIcon();
                    // read ClassifyItem.title
                    classifyItemTitle = ClassifyItem.getTitle();
                }


                // The size text is built only when the item supplies a FileSize. Otherwise the
                // size view is set to null.
                if (classifyItemSize != null) {
                    // read ClassifyItem.size.fullString
                    classifyItemSizeFullString = classifyItemSize.toFullString();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon is applied as a background resource through DataBindingHelper rather than
            // as an image source.
            com.core.utils.DataBindingHelper.setResBg(this.classifyIcon, classifyItemDescIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.classifyLabel, classifyItemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, classifyItemSizeFullString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): classifyItem
        flag 1 (0x2L): null
    flag mapping end*/
}
