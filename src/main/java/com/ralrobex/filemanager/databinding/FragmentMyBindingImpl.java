/*
 * Concrete binding for fragment_my that routes taps on actionText to the stored MyFragment. The
 * constructor creates a single OnClickListener with source id 1 and this binding as its target.
 * The first executeBindings after invalidateAll attaches that listener to actionText. This class
 * is the OnClickListener.Listener, and onViewClick reads the fragment field at call time, so
 * replacing the fragment needs no new listener.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.filemanager.BR;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.generated.callback.OnClickListener;
import com.ralrobex.filemanager.tabs.my.MyFragment;

public class FragmentMyBindingImpl extends FragmentMyBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only recycler_setting is looked up by id, at slot 2; slot 1 holds actionText and slot 0
        // the root LinearLayout, out of the 3 slots asked of mapBindings.
        sViewsWithIds.put(R.id.recycler_setting, 2);
    }
    // dirty flags: 0x1 fragment, 0x2 full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener actionTextClickListener;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // The listener is built after the views are mapped and before invalidateAll, so it exists
        // by the first binding pass.
        actionTextClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyFragment fragment = this.fragment;
        // Only the full-rebind bit attaches the listener. setFragment's bit alone skips this step,
        // because 0x1 & 0x2 = 0.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionText.setOnClickListener(actionTextClickListener);
        }
    }

    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        boolean fragmentNotNull = false;
        MyFragment fragment = this.fragment;

        fragmentNotNull = (fragment) != (null);
        // The null check covers taps that arrive before setFragment or after the fragment has been
        // set to null.
        if (fragmentNotNull) {
            fragment.onViewClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fragment variable is known; any other id is left unset and reported with false.
        if (BR.fragment == variableId) {
            setFragment((MyFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable MyFragment fragment) {
        // The fragment is stored before the flag is set, so a pass triggered by this request sees
        // the new value.
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the fragment property are told first, then executeBindings is scheduled.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit that executeBindings tests before attaching the click
            // listener.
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
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observed fields.
        return false;
    }
}
