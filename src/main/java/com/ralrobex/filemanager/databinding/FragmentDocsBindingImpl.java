/*
 * Concrete binding for fragment_docs. The static table maps three view ids to slots 1–3 of the
 * array that mapBindings fills from the view tree, and slot 0 holds the root RelativeLayout. The
 * constructor hands those slots to the parent's fields. The layout observes nothing: setVariable
 * returns true for any id, onFieldChange reports no change, and executeBindings only takes and
 * clears the dirty flags. invalidateAll, hasPendingBindings and executeBindings touch mDirtyFlags
 * under the instance lock.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.widget.BaseLoadingView;

public class FragmentDocsBindingImpl extends FragmentDocsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index into the 4-entry array requested in the constructor, and 0 is left
        // for the root layout.
        sViewsWithIds.put(R.id.emptyroot, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
    }
    // dirty flag: 0x1 requests a full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentDocsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 views, indexed as sViewsWithIds lays out, before the second
        // constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentDocsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked for this layout.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (BaseLoadingView) bindings[3]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tag on the root layout is cleared after mapping, and setRootTag then attaches this
        // binding to root so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag and requests a first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so a flag set by another thread afterwards
        // starts a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings reports true from here until the next executeBindings zeroes the
            // flag.
            mDirtyFlags = 1l;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }
}
