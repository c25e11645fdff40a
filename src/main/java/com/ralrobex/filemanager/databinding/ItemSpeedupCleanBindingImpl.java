/*
 * Keeps one row's views in step with a CleanItemEntity. setEntity, or setVariable with the
 * speedupItem id, stores the entity and sets a dirty bit, and requestRebind schedules
 * executeBindings. That pass puts the entity's icon into iconView and its title into summaryView.
 * mDirtyFlags is the state every method shares, and it is read and cleared under the instance
 * lock. The constructor calls invalidateAll, so the first pass binds even before any entity is
 * set, and then it clears both views.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralrobex.filemanager.BR;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.speedup.adapt.CleanItemEntity;

public class ItemSpeedupCleanBindingImpl extends ItemSpeedupCleanBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids fill slots 3 and 4 of the 5-slot array that mapBindings builds; slots 0 to 2
        // are the root layout, iconView and summaryView.
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.image, 4);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;

    public ItemSpeedupCleanBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemSpeedupCleanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the marker tags on the views this binding updates, once mapBindings has used them
        // to find those views.
        this.iconView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 1 remains; because executeBindings tests
                // 0x3, that bit alone is enough to refresh both views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.speedupItem == variableId) {
            setEntity((CleanItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable CleanItemEntity Entity) {
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.speedupItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the base constructor, so nothing is observed and this
        // never consumes a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // If setEntity runs on another thread during this pass, its bit lands in the fresh
            // flags and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable entityIcon = null;
        java.lang.String entityName = null;
        com.ralrobex.filemanager.speedup.adapt.CleanItemEntity Entity = entity;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null entity both locals stay null, so setEntity(null) followed by a
                // rebind clears the image and sets the text to null.
                if (Entity != null) {
                    entityName = Entity.getTitle();
                    entityIcon = Entity.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, entityIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, entityName);
        }
    }
    // bit 0 (0x1L): bound entity changed, bit 1 (0x2L): full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
