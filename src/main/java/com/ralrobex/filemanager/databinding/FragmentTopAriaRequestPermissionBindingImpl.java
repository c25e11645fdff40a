/*
 * Concrete binding for the request-permission layout that wires the action button to the bound
 * FragmentTopAreaRequestPermission. The constructor builds one click callback with id 1, then
 * invalidateAll sets bit 0x2, so the first executeBindings attaches that callback to the button.
 * setPermission sets bit 0x1 and requests a rebind, but executeBindings only acts on 0x2. The
 * listener is therefore attached once, and each click reads mPermission afresh in onViewClick.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.speedup.ui.FragmentTopAreaRequestPermission;

public class FragmentTopAriaRequestPermissionBindingImpl extends FragmentTopAriaRequestPermissionBinding implements com.ralrobex.filemanager.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logo_lock, 2);
        sViewsWithIds.put(R.id.tips_text, 3);
    }

    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentTopAriaRequestPermissionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentTopAriaRequestPermissionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Clears the binding tags that mapBindings used to place the root and the button in slots
        // 0 and 1.
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrobex.filemanager.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback1 is assigned, because the executeBindings it schedules passes
        // that field to setOnClickListener.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.ralrobex.filemanager.BR.permission == variableId) {
            setPermission((FragmentTopAreaRequestPermission) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermission(@Nullable FragmentTopAreaRequestPermission Permission) {
        this.mPermission = Permission;
        synchronized(this) {
            // Example: after the first bind the flags are 0; setPermission makes them 0x1, so
            // hasPendingBindings returns true until the next executeBindings clears them, and the
            // listener is not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralrobex.filemanager.BR.permission);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrobex.filemanager.speedup.ui.FragmentTopAreaRequestPermission permission = mPermission;
        // Only the full invalidation bit 0x2 attaches the listener; the permission object is not
        // read here, because the click path looks it up when a tap happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // com.ralrobex.filemanager.speedup.ui.FragmentTopAreaRequestPermission.click(android.view.View)
    @Override
    public final void onViewClick(int callbackId, android.view.View callbackArg_0) {
        com.ralrobex.filemanager.speedup.ui.FragmentTopAreaRequestPermission permission = mPermission;
        // localize variables for thread safety
        // Permission != null
        boolean PermissionJavaLangObjectNull = false;
        PermissionJavaLangObjectNull = (permission) != (null);
        // A tap while no permission object is bound does nothing.
        if (PermissionJavaLangObjectNull) {


            permission.click(callbackArg_0);
        }
    }
}
