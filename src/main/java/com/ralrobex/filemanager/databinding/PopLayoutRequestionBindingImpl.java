/*
 * Gives the close image and action button of the request popup one shared click listener that
 * forwards clicks to a FragmentPopPermission. setPermission, or setVariable with the permission
 * id, stores the fragment and sets bit 0 of mDirtyFlags, while invalidateAll sets bit 1.
 * requestRebind then schedules executeBindings, which reads and clears the flags under the
 * instance lock and re-points or removes the listener. A null fragment leaves both views without a
 * click listener.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralrobex.filemanager.BR;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.speedup.ui.FragmentPopPermission;

public class PopLayoutRequestionBindingImpl extends PopLayoutRequestionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids take slots 3 to 5 of the 6-slot array from mapBindings; slots 0 to 2 are the
        // root layout, closeImage and actionButton.
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.red_text, 4);
        sViewsWithIds.put(R.id.gray_text, 5);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    public OnClickListenerImpl mPermissionOnClickListener;

    public PopLayoutRequestionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PopLayoutRequestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order differs from slot order: grayText is slot 5, logoImage is slot 3
        // and redText is slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the marker tags of the views this binding updates, after mapBindings has located
        // them.
        this.closeImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The constructor also calls this, so a fresh binding always has a pending pass that sets
        // both listeners, to null if no fragment is set yet.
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
        // Any other id returns false and leaves permission unchanged.
        if (BR.permission == variableId) {
            setPermission((FragmentPopPermission) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermission(@Nullable FragmentPopPermission Permission) {
        this.permission = Permission;
        synchronized(this) {
            // Only marks the change; the listeners are replaced when the scheduled executeBindings
            // pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.permission);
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
            // Copying and then zeroing under the lock means a setPermission that races this pass
            // sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrobex.filemanager.speedup.ui.FragmentPopPermission Permission = permission;
        OnClickListenerImpl PermissionOnClickListenerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (Permission != null) {
                    // one listener instance is reused and pointed at the current fragment
                    PermissionOnClickListenerAndroidViewViewOnClickListener = (((mPermissionOnClickListener == null) ? (mPermissionOnClickListener = new OnClickListenerImpl()) : mPermissionOnClickListener).setValue(Permission));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeImage.setOnClickListener(PermissionOnClickListenerAndroidViewViewOnClickListener);
            // Both views get the same listener, or null, and onClick passes the clicked view to
            // the fragment.
            this.actionButton.setOnClickListener(PermissionOnClickListenerAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.ralrobex.filemanager.speedup.ui.FragmentPopPermission value;
        public OnClickListenerImpl setValue(com.ralrobex.filemanager.speedup.ui.FragmentPopPermission value) {
            this.value = value;
            // A null value returns null, which is how executeBindings ends up removing the
            // listeners; value is overwritten either way.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reached after setValue has stored a non-null fragment, since that is the only
            // case in which the listener is attached.
            this.value.click(arg0);
        }
    }
    // bit 0 (0x1L): bound permission changed, bit 1 (0x2L): full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
