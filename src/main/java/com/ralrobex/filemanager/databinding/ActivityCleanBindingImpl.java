/*
 * Connects a CleanViewModel to the clean screen: the small tip text shows viewModel.tipSmall, and
 * the cleaning icon is hidden while viewModel.cleaning is true. Changes are tracked as bits in
 * mDirtyFlags under the instance lock. setViewModel, the two LiveData observers and invalidateAll
 * set these bits, and executeBindings takes and clears them, then re-reads only the values whose
 * bits are set. The two LiveData values occupy local observable slots 0 and 1. The activity
 * variable is stored, but no binding here reads it.
 */
package com.ralrobex.filemanager.databinding;

import android.arch.lifecycle.LiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.filemanager.BR;
import com.ralrobex.filemanager.R;
import com.core.base.BaseLiveData;
import com.quick.master.clean.CleanResultActivity;
import com.quick.master.clean.CleanViewModel;

public class ActivityCleanBindingImpl extends ActivityCleanBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed here; they
        // hold the root frame, the cleaning icon and the small tip text, the views that carry
        // bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.top_anim, 4);
        sViewsWithIds.put(R.id.ll, 5);
        sViewsWithIds.put(R.id.tips_text, 6);
        sViewsWithIds.put(R.id.permission_area, 7);
        sViewsWithIds.put(R.id.toolbar_normal, 8);
    }

    public ActivityCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: the six id-mapped views plus slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are requested, one per observed LiveData. Each cast relies on its
        // slot holding the listed view type; for example, slot 8 is the toolbar_normal Toolbar.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (Toolbar) bindings[8]
            , (LottieAnimationView) bindings[4]
            );
        // Clears the tags that were used to locate the bound views for their slots.
        this.cleaningIcon.setTag(null);
        this.rootFrame.setTag(null);
        this.tipSmallText.setTag(null);
        setRootTag(root);
        // Forces the first bind pass, so every value is read on the next executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, because 0x10 alone already selects every update in
            // executeBindings through the 0x15, 0x16 and 0x17 masks.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means there is a change not yet applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel and activity ids are accepted. Any other id returns false, telling
        // the caller the variable is not part of this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CleanViewModel) variable);
        } else if (BR.activity == variableId) {
            setActivity((CleanResultActivity) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CleanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0x15 and 0x16, so a new view model refreshes both the tip text
            // and the icon visibility, and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable CleanResultActivity Activity) {
        // Stores the value without setting a dirty bit or requesting a rebind, so changing only
        // the activity causes no view update.
        this.mActivity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the updateLiveDataRegistration calls: 0 is tipSmall and 1 is
        // cleaning. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTipSmall((BaseLiveData<String>) object, fieldId);
            case 1 :
                return onChangeCleaning((BaseLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTipSmall(BaseLiveData<String> object, int fieldId) {
        // Only a whole-object change, BR._all, marks the bit. A true result is what makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCleaning(BaseLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        CleanViewModel viewModel = mViewModel;
        // visibility of the cleaning icon, gone while cleaning
        int cleaningIconVisibility = 0;
        // viewModel.cleaning
        LiveData<Boolean> viewModelCleaning = null;
        // viewModel.tipSmall value
        String viewModelTipSmallValue = null;
        // viewModel.tipSmall
        LiveData<String> viewModelTipSmall = null;
        // viewModel.cleaning value, unboxed
        boolean viewModelCleaningValue = false;

        // 0x17 is the union of every bit used below, so all reads are skipped when nothing
        // relevant is dirty.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {

                // With a null view model, the LiveData stays null and the text is later set to
                // null.
                if (viewModel != null) {
                    // read viewModel.tipSmall
                    viewModelTipSmall = viewModel.getTipSmall();
                }

                // Registering a null value drops any observer on a previous view model's LiveData,
                // so the old model no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelTipSmall);

                if (viewModelTipSmall != null) {
                    // read viewModel.tipSmall value
                    viewModelTipSmallValue = viewModelTipSmall.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cleaning
                    viewModelCleaning = viewModel.getCleaning();
                }

                updateLiveDataRegistration(1, viewModelCleaning);

                // safeUnbox turns a null LiveData or a null value into false, which leaves the
                // icon visible. A cleaning value of true gives View.GONE, while false keeps 0,
                // which is View.VISIBLE.
                viewModelCleaningValue = ViewDataBinding.safeUnbox(viewModelCleaning != null ? viewModelCleaning.getValue() : null);
                if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModelCleaningValue) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if (viewModelCleaningValue) {
                    cleaningIconVisibility = View.GONE;
                }
            }
        }
        // Views are touched only for dirty values: a change to tipSmall alone (bit 0x1) updates
        // only the text, and a change to cleaning alone (0x2) updates only the visibility.
        if ((dirtyFlags & 0x16L) != 0) {
            this.cleaningIcon.setVisibility(cleaningIconVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.tipSmallText, viewModelTipSmallValue);
        }
    }
    // dirty flag bits: 0x1 tipSmall, 0x2 cleaning, 0x4 viewModel, 0x10 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
