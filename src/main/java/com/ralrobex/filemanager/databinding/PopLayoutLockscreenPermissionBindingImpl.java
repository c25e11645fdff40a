/*
 * Connects the close image, action button and content text of the lockscreen permission popup to a
 * FragmentPopLockscreenPermission. All three share one click listener, which forwards each click
 * to the fragment's click method. setPermission, or setVariable with the lockscreenPermission id,
 * stores the fragment and sets bit 0 of mDirtyFlags, while invalidateAll sets bit 1. Either one
 * leads requestRebind to schedule executeBindings, which reads and clears the flags under the
 * instance lock. A null fragment leaves all three views with no click listener.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralrobex.filemanager.BR;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.speedup.ui.FragmentPopLockscreenPermission;

public class PopLayoutLockscreenPermissionBindingImpl extends PopLayoutLockscreenPermissionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids take slots 4 to 6 of the 7-slot array that mapBindings fills; slots 0 to 3 are
        // the root layout, closeImage, actionButton and contentText.
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.red_text, 5);
        sViewsWithIds.put(R.id.gray_text, 6);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    public OnClickListenerImpl mPermissionOnClickListener;

    public PopLayoutLockscreenPermissionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PopLayoutLockscreenPermissionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: grayText comes
        // from slot 6 and logoImage from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the marker tags on the views this binding updates, once mapBindings has used them
        // to find those views.
        this.closeImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.contentText.setTag(null);
        // Stores this binding on the root view, so that DataBindingUtil.getBinding on that view
        // can find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false and leaves permission as it was.
        if (BR.lockscreenPermission == variableId) {
            setPermission((FragmentPopLockscreenPermission) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermission(@Nullable FragmentPopLockscreenPermission Permission) {
        this.permission = Permission;
        synchronized(this) {
            // Only records the change; the listeners are replaced later, in the scheduled
            // executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lockscreenPermission);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // If setPermission runs on another thread during this pass, its bit lands in the fresh
            // flags and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrobex.filemanager.speedup.ui.FragmentPopLockscreenPermission Permission = permission;
        OnClickListenerImpl PermissionOnClickListenerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (Permission != null) {
                    // one listener instance is reused and pointed at the current fragment
                    PermissionOnClickListenerAndroidViewViewOnClickListener = (((mPermissionOnClickListener == null) ? (mPermissionOnClickListener = new OnClickListenerImpl()) : mPermissionOnClickListener).setValue(Permission));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views share the listener, or null, and onClick passes the clicked view on
            // to the fragment.
            this.closeImage.setOnClickListener(PermissionOnClickListenerAndroidViewViewOnClickListener);
            this.actionButton.setOnClickListener(PermissionOnClickListenerAndroidViewViewOnClickListener);
            this.contentText.setOnClickListener(PermissionOnClickListenerAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.ralrobex.filemanager.speedup.ui.FragmentPopLockscreenPermission value;
        public OnClickListenerImpl setValue(com.ralrobex.filemanager.speedup.ui.FragmentPopLockscreenPermission value) {
            this.value = value;
            // Returns null for a null value, and that is what makes executeBindings clear the
            // listeners; value is overwritten either way.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click along with the clicked view; a listener is only attached after
            // setValue has stored a non-null fragment.
            this.value.click(arg0);
        }
    }
    // bit 0 (0x1L): bound permission changed, bit 1 (0x2L): full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
