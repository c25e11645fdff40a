/*
 * Binds a tabbed layout in which the selected tab picks the title text and the color bar's
 * background, and three views send clicks to the activity variable through numbered callbacks.
 * Setters OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits, reapplies the tab-driven values when the tab or full-rebind bit is set, and attaches the
 * click listeners only on a full rebind. onViewClick reads mActivity when a click arrives, so a
 * new activity takes effect without any view update.
 */
package com.ralrobex.filemanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrobex.filemanager.BR;
import com.ralrobex.filemanager.R;
import com.tencent.category.TenCentActivity;

public class ActivityTencentBindingImpl extends ActivityTencentBinding implements com.ralrobex.filemanager.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views come by id (slots 6 to 9). Slots 1 to 5 are tagged views and slot 0 is the
        // root, ten slots in all.
        sViewsWithIds.put(R.id.rl_titlebar, 6);
        sViewsWithIds.put(R.id.rv_tab, 7);
        sViewsWithIds.put(R.id.vp_tab, 8);
        sViewsWithIds.put(R.id.tv_delete, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // click callbacks, dispatched to onViewClick by source id
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ActivityTencentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityTencentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must stay paired with its parameter: closeIcon 3, colorBar 1, titleBar 6,
        // tabLayout 7, tvCancel 2, tvDelete 9, tvSelectAll 5, tvTitle 4, vpTab 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.support.design.widget.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.support.v4.view.ViewPager) bindings[8]
            );
        // Only the views found through binding tags have their tags cleared here.
        this.closeIcon.setTag(null);
        this.colorBar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCancel.setTag(null);
        this.tvSelectAll.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ralrobex.filemanager.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.ralrobex.filemanager.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ralrobex.filemanager.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It is in mask 0x6 and alone in mask 0x4, so it
                // reapplies the title, the color and the click listeners.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false, so callers can tell this layout has no such variable.
        if (BR.activity == variableId) {
            setActivity((TenCentActivity) variable);
        }
        else if (BR.selectedTab == variableId) {
            setSelectedTab((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedTab(@Nullable java.lang.Integer SelectedTab) {
        this.mSelectedTab = SelectedTab;
        synchronized(this) {
            // Bit 0x2 is in mask 0x6, so the title and color bar are recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedTab);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable TenCentActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // No mask in executeBindings tests 0x1, so a new activity changes no views. Clicks
            // pick it up from mActivity when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String titleText = null;
        int colorBarColor = 0;
        boolean selectedTabEquals1 = false;

        synchronized(this) {
            // Taking and clearing under the lock lets changes during this pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.category.TenCentActivity activity = mActivity;
        java.lang.Integer selectedTab = mSelectedTab;

        // Runs when the selected tab changes or on a full rebind. Example: selectedTab 1 picks the
        // first string and first color; 0, 2 or null picks the second string and second color.
        if ((dirtyFlags & 0x6L) != 0) {



                // read selectedTab == 1, a missing value counts as 0
                selectedTabEquals1 = ((android.databinding.ViewDataBinding.safeUnbox(selectedTab)) == (1));
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedTabEquals1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // read selectedTab == 1 ? R.string.clear_wechat : R.string.clear_qq
            titleText = ((selectedTabEquals1) ? (tvTitle.getResources().getString(R.string.clear_wechat)) : (tvTitle.getResources().getString(R.string.clear_qq)));
            // read selectedTab == 1 ? R.color.color_19B777 : R.color.color_238af7
            colorBarColor = ((selectedTabEquals1) ? (android.databinding.ViewDataBinding.getColorFromResource(colorBar, R.color.color_19B777)) : (android.databinding.ViewDataBinding.getColorFromResource(colorBar, R.color.color_238af7)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // View.setBackground exists from API level 16, so below that no background color is
            // applied here.
            if (getBuildSdkInt() >= 16) {
                // convertColorToDrawable wraps the color int in a ColorDrawable.
                this.colorBar.setBackground(android.databinding.adapters.Converters.convertColorToDrawable(colorBarColor));
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
        // The listeners never change, so they are attached only on the full-rebind pass. tvDelete
        // gets no listener here.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeIcon.setOnClickListener(mCallback2);
            this.tvCancel.setOnClickListener(mCallback1);
            this.tvSelectAll.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // activity
        com.tencent.category.TenCentActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        switch(sourceId) {
            // Case 1 is tvCancel, 2 is closeIcon and 3 is tvSelectAll, as wired in
            // executeBindings.
            case 1: {
                // read activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // read activity.cancleChoose(it)
                    activity.cancleChoose(callbackArg_0);
                }
                break;
            }
            case 2: {
                // read activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // read activity.toClose(it)
                    activity.toClose(callbackArg_0);
                }
                break;
            }
            case 3: {
                // read activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // read activity.selectAll(it)
                    activity.selectAll(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty bits: 0x1 activity, 0x2 selectedTab, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
