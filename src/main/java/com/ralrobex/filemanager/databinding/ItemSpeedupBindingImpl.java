/*
 * Binds a speedup row by putting a SpeedupItemBean's icon into iconView and its title into
 * summaryView. titleView and badgeView are located but never written here. setBean marks a dirty
 * bit and requests a rebind, and executeBindings snapshots and clears the bits under the lock,
 * then updates both views when either known bit was set.
 */
package com.ralrobex.filemanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralrobex.filemanager.BR;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.speedup.ui.SpeedupItemBean;

public class ItemSpeedupBindingImpl extends ItemSpeedupBinding  {

    @Nullable
    public static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // R.id.text becomes index 3, titleView, and R.id.image becomes index 4, badgeView. These
        // two views are found by id, not by tag.
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.image, 4);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout mboundView0;

    public ItemSpeedupBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, tagged views at 1 and 2, and the id-mapped views at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemSpeedupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is iconView, 4 badgeView, 3 titleView and 2 summaryView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tag-located views (root, icon and summary) have their tags cleared.
        this.iconView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.summaryView.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, matched by the 0x3 mask in executeBindings.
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
        // No observable fields are tracked, so no field change causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.ralrobex.filemanager.speedup.ui.SpeedupItemBean) variable);
        }
        else {
            // Only BR.bean is accepted; other ids return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable SpeedupItemBean bean) {
        this.bean = bean;
        synchronized(this) {
            // Example: flags 0x2 after construction become 0x3 here, and the next pass refreshes
            // the icon and the summary text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while holding the lock keeps a change made during the pass for the next
            // one.
            mDirtyFlags = 0;
        }
        final SpeedupItemBean bean = this.bean;
        java.lang.String beanTitle = null;
        android.graphics.drawable.Drawable beanIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean yields a null drawable and null text, which clears both views.
                if (bean != null) {
                    // read bean.icon
                    beanIcon = bean.getIcon();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, beanIcon);
            // The bean's title is written into summaryView.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, beanTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
