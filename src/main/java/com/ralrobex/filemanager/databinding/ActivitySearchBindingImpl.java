/*
 * Implements the search layout's bindings: two-way text for the search box, visibility of three
 * action texts driven by an edit-mode flag, and a result-count line. Setters and LiveData change
 * notices OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits and recomputes only the values whose masks match. The keyword and edit-mode LiveData
 * are observed through local field slots 0 and 1, whose changes arrive at onFieldChange. Typing in
 * the search box runs searchInputandroidTextAttrChanged, which writes the text back into the
 * keyword.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrobex.filemanager.BR;
import com.ralrobex.filemanager.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar and the list are looked up by id. The other views in the eight-slot
        // array are reached through their binding tags.
        sViewsWithIds.put(R.id.toolbar_normal, 6);
        sViewsWithIds.put(R.id.bottom_list, 7);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView resultCountText;
    // writes the edited text back into the view model's keyword
    public InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box's current text as a String. It is stored only when both the view model
            // and its keyword LiveData exist; otherwise the edit is dropped.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // viewModel
            com.qq.e.search.SearchViewModel viewModel = mSearchViewModel;
            // viewModel.getKeyword()
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getKeyword() != null
            boolean viewModelKeywordJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelKeyword = viewModel.getKeyword();

                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {
                    // The keyword change this causes comes back as a rebind that sets the same
                    // text on the box, and TextViewBindingAdapter.setText skips it because the
                    // contents are unchanged.
                    viewModelKeyword.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 5 come from tagged views, and 6 and 7 come from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the keyword and edit-mode LiveData their own observed
        // slots, 0 and 1.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[6]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Each view found through a binding tag has that tag cleared once mapped. The id-found
        // toolbar and list are not touched here.
        this.rootLayout.setTag(null);
        this.resultCountText = (android.widget.TextView) bindings[3];
        this.resultCountText.setTag(null);
        this.searchInput.setTag(null);
        this.actionText1.setTag(null);
        this.actionText2.setTag(null);
        this.actionText3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with the single full-rebind bit
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so this one bit recomputes
                // and reapplies every binding, including installing the text watcher.
                mDirtyFlags = 0x10L;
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
        // Ids come from the generated BR class. An unknown id returns false, so the caller can
        // tell this layout has no such variable.
        if (BR.searchViewModel == variableId) {
            setSearchViewModel((com.qq.e.search.SearchViewModel) variable);
        }
        else if (BR.resultCount == variableId) {
            setResultCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultCount(@Nullable java.lang.Integer resultCount) {
        this.mResultCount = resultCount;
        synchronized(this) {
            // Bit 0x8 drives only the result-count text and its visibility (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs outside observers of this binding, while requestRebind
        // schedules the view update.
        notifyPropertyChanged(BR.resultCount);
        super.requestRebind();
    }
    @Override
    public void setSearchViewModel(@Nullable com.qq.e.search.SearchViewModel searchViewModel) {
        this.mSearchViewModel = searchViewModel;
        synchronized(this) {
            // 0x4 appears in masks 0x15 and 0x16, so a new view model re-reads both of its
            // LiveData and moves the observers to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.searchViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0
                // for the keyword, 1 for edit mode. A true result makes the library request a
                // rebind.
                return onChangeViewModelKeyword((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEditMode((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        // Only a BR._all change sets the bit. Any other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditMode(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditMode, int fieldId) {
        // Same rule as the keyword handler, for bit 0x2.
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
        long dirtyFlags = 0;
        int viewModelEditModeViewVISIBLEViewGONE = 0;
        java.lang.String javaLangStringValueResultCount = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEditMode = null;
        java.lang.String viewModelKeywordGetValue = null;
        java.lang.Boolean viewModelEditModeGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
        int resultCountViewVISIBLEViewINVISIBLE = 0;
        java.lang.String searchResultText = null;
        boolean viewModelEditModeValue = false;
        boolean viewModelJavaLangObjectNull = false;
        boolean resultCountBelowZero = false;

        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so the whole pass works from one snapshot.
        com.qq.e.search.SearchViewModel viewModel = mSearchViewModel;
        java.lang.Integer resultCount = mResultCount;

        // 0x17 covers the keyword, edit-mode, view-model and full-rebind bits, which are the
        // inputs to both LiveData branches below.
        if ((dirtyFlags & 0x17L) != 0) {



                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            // 0x15 means the keyword, the view model or everything changed, so a change in edit
            // mode alone skips the keyword reads.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.getKeyword();
                    }
                    // Registers the observer on slot 0, or drops it when given null, so replacing
                    // the view model moves observation to the new keyword LiveData.
                    updateLiveDataRegistration(0, viewModelKeyword);


                    // With no view model or keyword, the value stays null and the search box is
                    // later cleared.
                    if (viewModelKeyword != null) {
                        // read viewModel.keyword.getValue()
                        viewModelKeywordGetValue = viewModelKeyword.getValue();
                    }
            }
            // 0x16 means edit mode, the view model or everything changed, so a keyword change
            // alone skips this branch.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.editMode
                        viewModelEditMode = viewModel.isEditMode();
                    }
                    // Slot 1 observes the edit-mode LiveData the same way slot 0 observes the
                    // keyword.
                    updateLiveDataRegistration(1, viewModelEditMode);


                    if (viewModelEditMode != null) {
                        // read viewModel.editMode.getValue()
                        viewModelEditModeGetValue = viewModelEditMode.getValue();
                    }


                    // a missing value counts as false
                    viewModelEditModeValue = ViewDataBinding.safeUnbox(viewModelEditModeGetValue);
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelEditModeValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Example: edit mode true gives VISIBLE for all three action texts. False, null or
                // a missing view model gives GONE, which also removes their space from the layout.
                viewModelEditModeViewVISIBLEViewGONE = ((viewModelEditModeValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // 0x18 means the result count or everything changed; the view model plays no part in this
        // line.
        if ((dirtyFlags & 0x18L) != 0) {



                // read this.resultCountText.getResources().getString(R.string.search_result)
                searchResultText = this.resultCountText.getResources().getString(R.string.search_result);
            // Example: a count of 12 gives "12" followed by the search_result string.
            javaLangStringValueResultCount = (resultCount) + (searchResultText);


                // a missing count counts as 0
                resultCountBelowZero = ViewDataBinding.safeUnbox(resultCount) < 0;
            if((dirtyFlags & 0x18L) != 0) {
                if(resultCountBelowZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // Example: -1 is below zero and gives INVISIBLE, which hides the line but keeps its
            // space. A count of 0 or more gives VISIBLE.
            resultCountViewVISIBLEViewINVISIBLE = ((resultCountBelowZero) ? (View.INVISIBLE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x15L) != 0) {

            // Runs when the keyword, the view model or everything changed, pushing the LiveData
            // value into the box.
            TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher object never changes, so it is attached only on a full rebind. The three
            // nulls mean no before-, on- or after-change callbacks beyond the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.resultCountText, javaLangStringValueResultCount);
            this.resultCountText.setVisibility(resultCountViewVISIBLEViewINVISIBLE);
        }
        // Only the three action texts follow edit mode. The toolbar, list and search box are never
        // hidden here.
        if ((dirtyFlags & 0x16L) != 0) {
            // this.actionText1
            this.actionText1.setVisibility(viewModelEditModeViewVISIBLEViewGONE);
            // this.actionText2
            this.actionText2.setVisibility(viewModelEditModeViewVISIBLEViewGONE);
            // this.actionText3
            this.actionText3.setVisibility(viewModelEditModeViewVISIBLEViewGONE);
        }
    }
    // dirty bits: 0x1 keyword, 0x2 editMode, 0x4 viewModel, 0x8 resultCount, 0x10 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
