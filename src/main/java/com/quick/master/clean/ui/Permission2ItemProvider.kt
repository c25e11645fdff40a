/*
 * Draws permission rows through data binding and handles taps on their open button. The adapter
 * routes view type 1 here. onCreateViewHolder builds a MyViewHolder, convert binds the entity into
 * the layout, and onChildClick reads the entity's type to launch the matching
 * ManuallyPermissionUtil guide and log a click event.
 */
package com.quick.master.clean.ui

import android.app.Activity
import android.databinding.DataBindingUtil
import android.view.View
import android.view.ViewGroup
import com.base.statistic.stats_core.StatsCore
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrobex.clean.filemanager.util.ContextUnwrapperUtil
import com.ralrobex.filemanager.BR
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.ItemPermission2Binding
import com.ralrobex.filemanager.speedup.adapt.BaseItemEntity
import com.quick.master.clean.ManuallyPermissionUtil

class Permission2ItemProvider : BaseItemProvider<BaseItemEntity?>() {

    class MyViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The binding is created once per holder, when the view is inflated, and is reused on
         * every convert.
         */
        var binding: ItemPermission2Binding = DataBindingUtil.bind<ItemPermission2Binding>(view)!!
        fun bind(entity: Permission2ItemEntity) {
            binding.setVariable(BR.entity, entity)
        }
    }

    init {
        // Registers open_btn so that taps on it reach onChildClick; taps elsewhere in the row are
        // not handled by this provider.
        addChildClickViewIds(R.id.open_btn)
    }

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_permission2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return MyViewHolder(parent.getItemView(layoutId))
    }

    /**
     * Both casts rely on this provider creating every holder it receives and on the adapter
     * sending it only type 1 items, which Permission2ItemEntity reports.
     */
    override fun convert(helper: BaseViewHolder, item: BaseItemEntity?) {
        (helper as MyViewHolder).bind(item as Permission2ItemEntity)
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        entity: BaseItemEntity?, position: Int
    ) {
        super.onChildClick(helper, view, entity, position)

        // Items of other classes are ignored, and a type outside the three constants matches no
        // branch, so nothing happens.
        if (entity is Permission2ItemEntity) {
            when (entity.type) {
                Permission2ItemEntity.TYPE_BACKGROUND -> {
                    // The view's context may be a wrapper, so it is unwrapped to the Activity.
                    // When that yields null, the guide is skipped but the click is still tracked.
                    val activity: Activity? =
                        ContextUnwrapperUtil.unwrapActivity(view.getContext())
                    if (activity != null) {
                        ManuallyPermissionUtil.guideLockScreenPermission(activity)
                    }

                    StatsCore.trackClickEvent(view.getContext(), "CLICK_PERSISSION_TASK_LOCKSCREEN")
                }
                Permission2ItemEntity.TYPE_NOTIFY_PUSH -> {
                    val activity: Activity? =
                        ContextUnwrapperUtil.unwrapActivity(view.getContext())
                    if (activity != null) {
                        ManuallyPermissionUtil.guidePushPermission(activity)
                    }

                    StatsCore.trackClickEvent(view.getContext(), "CLICK_PERSISSION_TASK_NOTIFY_PUSH")
                }
                Permission2ItemEntity.TYPE_NOTIFY_LISTENER -> {
                    val activity: Activity? =
                        ContextUnwrapperUtil.unwrapActivity(view.getContext())
                    if (activity != null) {
                        ManuallyPermissionUtil.guideNotifyListen(activity)
                    }

                    StatsCore.trackClickEvent(view.getContext(), "CLICK_PERSISSION_TASK_NOTIFY_LISTENER")
                }
            }

        }
    }

}
