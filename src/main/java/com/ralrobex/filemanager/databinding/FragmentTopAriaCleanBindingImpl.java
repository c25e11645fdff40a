/*
 * Binds fragment_top_aria_clean. mapBindings collects six slots, with the ConstraintLayout root at
 * 0 and five views found by id at 1 to 5. The array constructor passes them to
 * FragmentTopAriaCleanBinding in field order, not slot order. The one variable, a
 * SpeedupViewModel, arrives through setVariable or setViewModel and is only stored. mDirtyFlags,
 * under the instance lock, is set by invalidateAll, checked by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.filemanager.BR;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.speedup.SpeedupViewModel;

public class FragmentTopAriaCleanBindingImpl extends FragmentTopAriaCleanBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots are back 1, tips_title_text_left 2, tips_title_text 3, tips_title_text_right 4
        // and tips_bottom 5, while slot 0 is the root.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tips_title_text_left, 2);
        sViewsWithIds.put(R.id.tips_title_text, 3);
        sViewsWithIds.put(R.id.tips_title_text_right, 4);
        sViewsWithIds.put(R.id.tips_bottom, 5);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public FragmentTopAriaCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentTopAriaCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing slot to field, 1 becomes backView, 0 rootLayout, 5 tipsBottomText, 3
        // tipsTitleText, 2 tipsTitleLeftText and 4 tipsTitleRightText, so the argument order
        // differs from the slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets 0x2, not 0x1, but any non-zero value still reads as pending in
                // hasPendingBindings.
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
        // Only BR.viewModel is accepted, and any other id returns false. A non-null value that is not a
        // SpeedupViewModel throws ClassCastException, while null is stored as is.
        if (BR.viewModel == variableId) {
            setViewModel((SpeedupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpeedupViewModel ViewModel) {
        // Only the field changes, so mDirtyFlags is untouched and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never reports a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
