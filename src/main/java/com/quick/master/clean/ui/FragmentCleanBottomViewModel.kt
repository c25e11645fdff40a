/*
 * Builds the list of permission prompts for the clean screen. initPermissionDatas empties the
 * shared LiveData list and then runs three checks: notification listener, the MIUI ops check and
 * notifications enabled. For each check that fails, it appends one Permission2ItemEntity and logs
 * an exposure event. It then appends an ad row and posts the list so observers redraw.
 */
package com.quick.master.clean.ui

import android.support.v4.app.FragmentActivity
import com.base.statistic.stats_core.StatsCore
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.speedup.adapt.AdItemEntity
import com.ralrobex.filemanager.speedup.adapt.BaseItemEntity
import com.core.base.BaseLiveData
import com.core.base.BaseViewModel
import com.quick.master.clean.ManuallyPermissionUtil

class FragmentCleanBottomViewModel : BaseViewModel() {
    /**
     * A single ArrayList instance lives for the whole view model; it is cleared and refilled in
     * place rather than replaced.
     */
    var datas = BaseLiveData<ArrayList<BaseItemEntity>>(arrayListOf())

    fun initPermissionDatas(activity: FragmentActivity) {
        datas.value?.clear()

        val entity = Permission2ItemEntity()
        if (!ManuallyPermissionUtil.isNotifyListenGranted(activity)) {
            entity.icon = ResourceUtils.getDrawable(R.drawable.ic_warn_phone)
            entity.title = StringUtils.getString(R.string.warn_notify_listener_title)
            entity.description = StringUtils.getString(R.string.warn_notify_listener_description)
            entity.type = Permission2ItemEntity.TYPE_NOTIFY_LISTENER
            datas.value!!.add(entity)

            StatsCore.trackExposeEvent(activity, "EXPOSE_PERSISSION_TASK_NOTIFY_LISTENER")
        }

        // Rows of TYPE_BACKGROUND are tracked under the LOCKSCREEN event name, matching the click
        // event Permission2ItemProvider logs for this type.
        if (!ManuallyPermissionUtil.checkMiuiOpsPermission(activity)) {
            val entity: Permission2ItemEntity = Permission2ItemEntity()
            entity.icon = ResourceUtils.getDrawable(R.drawable.ic_warn_background)
            entity.title = StringUtils.getString(R.string.warn_background_title)
            entity.description = StringUtils.getString(R.string.warn_background_description)
            entity.type = Permission2ItemEntity.TYPE_BACKGROUND
            datas.value!!.add(entity)

            StatsCore.trackExposeEvent(activity, "EXPOSE_PERSISSION_TASK_LOCKSCREEN")
        }

        if (!ManuallyPermissionUtil.isNotificationEnabled(activity)) {
            val entity: Permission2ItemEntity = Permission2ItemEntity()
            entity.icon = ResourceUtils.getDrawable(R.drawable.ic_warn_push)
            entity.title = StringUtils.getString(R.string.warn_push_title)
            entity.description = StringUtils.getString(R.string.warn_push_description)
            entity.type = Permission2ItemEntity.TYPE_NOTIFY_PUSH
            datas.value!!.add(entity)

            StatsCore.trackExposeEvent(activity, "EXPOSE_PERSISSION_TASK_NOTIFY_PUSH")
        }

        // The ad row is appended last in every case, so when all three checks pass, the list still
        // holds exactly one item.
        datas.value!!.add(AdItemEntity())

        // postValue hands the same list to observers on the main thread, where the fragment's
        // observer loads it into the adapter.
        datas.postValue(datas.value)
    }


}
