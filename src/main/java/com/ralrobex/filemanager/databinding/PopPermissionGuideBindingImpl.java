/*
 * Switches two text views of the permission guide popup according to a PopPermissionGuideVM's time
 * value. When the time is above zero, executeBindings shows skipText, built from the skip string,
 * the number and the word_s string, and hides secondsText; otherwise it hides skipText and shows
 * secondsText. setVm, or setVariable with the guideVm id, stores the vm and sets bit 0 of
 * mDirtyFlags, and invalidateAll sets bit 1. requestRebind schedules the pass, which reads and
 * clears the flags under the instance lock. No vm field is observed, so a new time reaches the
 * views only after setVm or invalidateAll runs again.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralrobex.filemanager.BR;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.dialog.permission_guide.PopPermissionGuideVM;

public class PopPermissionGuideBindingImpl extends PopPermissionGuideBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids take slots 3 to 7 of the 8-slot array that mapBindings fills; slots 0 to 2 are
        // the root LinearLayout, skipText and secondsText.
        sViewsWithIds.put(R.id.find_out_textview, 3);
        sViewsWithIds.put(R.id.ic_launcher_imageview, 4);
        sViewsWithIds.put(R.id.name_textview, 5);
        sViewsWithIds.put(R.id.open_textview, 6);
        sViewsWithIds.put(R.id.tips_anim_webview, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public PopPermissionGuideBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PopPermissionGuideBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order, so secondsText is passed last even though
        // it sits in slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.webkit.WebView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the marker tags of the views this binding updates, once mapBindings has found
        // them.
        this.skipText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondsText.setTag(null);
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
        // Only the guideVm id is accepted; any other id returns false and leaves vm unchanged.
        if (BR.guideVm == variableId) {
            setVm((PopPermissionGuideVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PopPermissionGuideVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Only marks the change; the views are updated in the scheduled executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.guideVm);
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
            // If setVm runs on another thread during this pass, it sets a bit in the fresh flags
            // and is bound in a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrobex.filemanager.dialog.permission_guide.PopPermissionGuideVM Vm = vm;
        java.lang.String vmTimeRXStringRStringWord_SJavaLangStringVmTime = null;
        int vmTime = 0;
        int androidViewViewVISIBLEAndroidViewViewGONE = 0;
        boolean vmTimeGt0 = false;
        int androidApiTargetRStringWord_SVmTimeGt0AndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (Vm != null) {
                    // A null vm leaves vmTime at 0, so it is handled exactly like a time of 0.
                    vmTime = Vm.getTime();
                }

                // read vm.time > 0
                vmTimeGt0 = (vmTime) > (0);
            if ((dirtyFlags & 0x3L) != 0) {
                if (vmTimeGt0) {
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }

                // skip label followed by the remaining seconds
                vmTimeRXStringRStringWord_SJavaLangStringVmTime = (skipText.getResources().getString(R.string.skip) + vmTime) + skipText.getResources().getString(R.string.word_s);

            // This value goes to secondsText and is always the opposite of the next line's value.
            // A time of 5 gives skipText VISIBLE and secondsText GONE. A time of 0 or -3 gives
            // skipText GONE and secondsText VISIBLE, and skipText's text is still set.
            androidApiTargetRStringWord_SVmTimeGt0AndroidViewViewGONEAndroidViewViewVISIBLE = ((vmTimeGt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            androidViewViewVISIBLEAndroidViewViewGONE = ((vmTimeGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three updates run whenever either flag bit was set, so a plain invalidateAll
            // rewrites the text and both visibilities.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skipText, vmTimeRXStringRStringWord_SJavaLangStringVmTime);
            this.skipText.setVisibility(androidViewViewVISIBLEAndroidViewViewGONE);
            this.secondsText.setVisibility(androidApiTargetRStringWord_SVmTimeGt0AndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
    // bit 0 (0x1L): bound vm changed, bit 1 (0x2L): full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
