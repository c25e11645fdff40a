/*
 * Binds a permission row: a Permission2ItemEntity's title, icon, button text and description go
 * into four views. setEntity sets a dirty bit and requests a rebind. executeBindings snapshots and
 * clears the bits under the object lock and, if either known bit was set, rewrites all four views
 * together. Views are found once at construction by their tag indices.
 */
package com.ralrobex.filemanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralrobex.filemanager.BR;
import com.quick.master.clean.ui.Permission2ItemEntity;

public class ItemPermission2BindingImpl extends ItemPermission2Binding  {

    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.support.constraint.ConstraintLayout mboundView0;

    public ItemPermission2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and four tagged views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemPermission2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the title, 1 the icon, 4 the action button and 2 the subtitle. These must
        // match the tags in item_permission2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags that served only to locate views are cleared after mapping.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, covered by the 0x3 mask in executeBindings.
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
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.quick.master.clean.ui.Permission2ItemEntity) variable);
        }
        else {
            // Only BR.entity is accepted; any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable Permission2ItemEntity entity) {
        this.entity = entity;
        synchronized(this) {
            // Example: flags 0x2 after construction become 0x3 here, and the next executeBindings
            // sees them under the 0x3 mask and refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags while holding the lock lets a change made mid-pass set fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Permission2ItemEntity entity = this.entity;
        String itDescription = null;
        java.lang.String itButtonText = null;
        android.graphics.drawable.Drawable itIcon = null;
        java.lang.String itTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null entity leaves all four values null, which clears the texts and the icon.
                if (entity != null) {
                    // read it.description
                    itDescription = entity.getDescription();
                    // read it.icon
                    itIcon = entity.getIcon();
                    // read it.title
                    itTitle = entity.getTitle();
                    // read it.buttonText
                    itButtonText = entity.getButtonText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itTitle);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, itIcon);
            // The button goes through the TextView adapter because Button extends TextView.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, itButtonText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itDescription);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
