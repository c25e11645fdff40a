/*
 * Concrete binding for fragment_home that pushes three LiveData values from HomeFragmentViewModel
 * into the views. mapBindings fills an 18-slot array from the view tree, where slots 11–17 are
 * keyed by view id in sViewsWithIds, and the constructor splits the slots between the parent's
 * fields and four local views. Change notices and setViewModel each set one bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits under the lock, re-registers
 * each LiveData it reads, works out texts, images and visibilities, and writes only to views whose
 * masks match. Every later read or write of the bits happens inside synchronized(this), because
 * notices and rebinds may arrive from different threads.
 */
package com.ralrobex.filemanager.databinding;

import android.arch.lifecycle.LiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.filemanager.BR;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.bean.FileSize;
import com.ralrobex.filemanager.bean.Unit;
import com.ralrobex.filemanager.main.bean.TitleModeBean;
import com.ralrobex.filemanager.tabs.home.HomeFragmentViewModel;
import com.core.base.BaseLiveData;
import com.core.utils.DataBindingHelper;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slots follow 0–10, which hold the root and the ten views that executeBindings
        // writes to; every number must stay below the 18 passed to mapBindings.
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.top_anim, 12);
        sViewsWithIds.put(R.id.ad_container, 13);
        sViewsWithIds.put(R.id.scan_btn, 14);
        sViewsWithIds.put(R.id.classify_list, 15);
        sViewsWithIds.put(R.id.toolbar_normal, 16);
        sViewsWithIds.put(R.id.warning, 17);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final ConstraintLayout notCleanedLayout;
    @NonNull
    public final ConstraintLayout cleanedLayout;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot used, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observed-field slots 0–2. updateLiveDataRegistration uses them for
        // garbageCount, scaningFileName and displayMod, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[13]
            , (RecyclerView) bindings[15]
            , (Button) bindings[8]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (Button) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (Toolbar) bindings[16]
            , (LottieAnimationView) bindings[12]
            , (TextView) bindings[5]
            , (ImageView) bindings[17]
            );
        // Tags are cleared on the root and on the ten views the bindings write to; the seven views
        // found only through sViewsWithIds keep theirs.
        this.actionButton.setTag(null);
        this.sizeText.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerImage = (ImageView) bindings[1];
        this.headerImage.setTag(null);
        this.notCleanedLayout = (ConstraintLayout) bindings[3];
        this.notCleanedLayout.setTag(null);
        this.cleanedLayout = (ConstraintLayout) bindings[9];
        this.cleanedLayout.setTag(null);
        this.modeTitleText.setTag(null);
        this.scanningFileNameText.setTag(null);
        this.descriptionText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit; invalidateAll narrows the flags to the
        // full-rebind bit and requests the first pass.
        invalidateAll();
    }

    /**
     * Reacts only to a whole-object notice (fieldId == BR._all) by setting this LiveData's bit.
     * Returning true is what tells the caller that a rebind is needed; any other fieldId is
     * ignored with false.
     */
    private boolean onChangeViewModelGarbageCount(BaseLiveData<FileSize> garbageCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 reaches the scanning-file-name branch of executeBindings through the 0x1a mask.
     */
    private boolean onChangeViewModelScaningFileName(BaseLiveData<String> scaningFileName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 reaches the display-mode branch of executeBindings through the 0x1c mask.
     */
    private boolean onChangeViewModelDisplayMod(BaseLiveData<TitleModeBean> displayMod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is left unset and reported with false.
        if (BR.viewModel == variableId) {
            setViewModel((HomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeFragmentViewModel viewModel) {
        // The model is stored before the bit is set, so a pass triggered by this request already
        // reads the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of the viewModel property are told about the change first; requestRebind then
        // schedules executeBindings rather than running it immediately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration; any other id
        // falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelGarbageCount((BaseLiveData<FileSize>) object, fieldId);
            case 1:
                return onChangeViewModelScaningFileName((BaseLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelDisplayMod((BaseLiveData<TitleModeBean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every branch in this pass works from the same instance even
        // if setViewModel runs meanwhile.
        HomeFragmentViewModel viewModel = this.viewModel;
        // These defaults stand when the model or a value is null: texts become null, resource ids
        // 0, and visibilities 0, which equals View.VISIBLE.
        String title = null;
        int headerImageRes = 0;
        int cleanedVisibility = 0;
        String unitFullValue = null;
        String size = null;
        String scanningFileName = null;
        String description = null;
        int iconRes = 0;
        int notCleanedVisibility = 0;
        int actionButtonVisibility = 0;

        // 0x1f covers bits 0x1 through 0x10. The mask 0x19 is 0x10|0x8|0x1, so size and unit are
        // recomputed on a full rebind, a new view model or a garbageCount change.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<FileSize> garbageCount = null;
                if (viewModel != null) {
                    garbageCount = viewModel.getGarbageCount();
                }
                // Registration runs even for null, so the observer in slot 0 follows the current
                // LiveData, and a later change arrives as onFieldChange(0, ...).
                updateLiveDataRegistration(0, garbageCount);

                FileSize fileSize = null;
                if (garbageCount != null) {
                    fileSize = garbageCount.getValue();
                }

                Unit unit = null;
                if (fileSize != null) {
                    // mSize becomes the number text and the unit's mFullValue becomes the unit
                    // text; each stays null if any link in the chain is null.
                    size = fileSize.mSize;
                    unit = fileSize.mUnit;
                }

                if (unit != null) {
                    unitFullValue = unit.mFullValue;
                }
            }
            // 0x1a is 0x10|0x8|0x2: a full rebind, a new model or a scaningFileName change.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<String> scaningFileName = null;
                if (viewModel != null) {
                    scaningFileName = viewModel.getScaningFileName();
                }
                // Slot 1 follows the current scaningFileName LiveData, matching case 1 in
                // onFieldChange.
                updateLiveDataRegistration(1, scaningFileName);

                if (scaningFileName != null) {
                    scanningFileName = scaningFileName.getValue();
                }
            }
            // 0x1c is 0x10|0x8|0x4. For example, a displayMod change alone leaves dirtyFlags at
            // 0x4, and 0x4 & 0x1c = 0x4, so only this branch runs and only the display-mode views
            // are written.
            long displayModeDirty = dirtyFlags & 0x1cL;
            if (displayModeDirty != 0) {
                LiveData<TitleModeBean> displayMod = null;
                TitleModeBean cleanedMode = null;
                if (viewModel != null) {
                    displayMod = viewModel.getDisplayMod();
                    // getDISPLAY_MODE_CLEANED gives the instance that the current mode is compared
                    // against by reference below.
                    cleanedMode = viewModel.getDISPLAY_MODE_CLEANED();
                }
                updateLiveDataRegistration(2, displayMod);

                TitleModeBean mode = null;
                if (displayMod != null) {
                    mode = displayMod.getValue();
                }

                if (mode != null) {
                    // All five display values come from the same TitleModeBean, so the button,
                    // title, images and description always change together.
                    actionButtonVisibility = mode.getButtonVisibility();
                    title = mode.getTitle();
                    headerImageRes = mode.getHeaderImageRes();
                    iconRes = mode.getIconRes();
                    description = mode.getDescription();
                }

                // the cleaned state is the identical mode instance held by the view model
                boolean cleaned = mode == cleanedMode;
                if (displayModeDirty != 0) {
                    if (cleaned) {
                        dirtyFlags |= 0x40L | 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x20L | 0x80L;
                    }
                }
                // When both mode and cleanedMode are null they compare equal, so with no view
                // model set cleanedLayout is VISIBLE and notCleanedLayout INVISIBLE; INVISIBLE
                // still keeps each layout's space.
                cleanedVisibility = cleaned ? View.VISIBLE : View.INVISIBLE;
                notCleanedVisibility = cleaned ? View.INVISIBLE : View.VISIBLE;
            }
        }
        // The write masks repeat the read masks, so a view is written only when its value was
        // computed in this same pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
            // With mode null, iconRes and headerImageRes stay 0 and are passed to
            // DataBindingHelper.setResBg as 0.
            DataBindingHelper.setResBg(this.iconView, iconRes);
            DataBindingHelper.setResBg(this.headerImage, headerImageRes);
            this.notCleanedLayout.setVisibility(notCleanedVisibility);
            this.cleanedLayout.setVisibility(cleanedVisibility);
            TextViewBindingAdapter.setText(this.modeTitleText, title);
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        // On a garbageCount-only change (0x1), only sizeText and unitText are written; the
        // display-mode views keep their values.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.sizeText, size);
            TextViewBindingAdapter.setText(this.unitText, unitFullValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.scanningFileNameText, scanningFileName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the ones set by change notices, counts as pending until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone matches each of the masks 0x19, 0x1a and 0x1c, so the next pass
            // recomputes and writes every bound view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // dirty flags: 0x1 garbageCount, 0x2 scaningFileName, 0x4 displayMod, 0x8 viewModel, 0x10 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
