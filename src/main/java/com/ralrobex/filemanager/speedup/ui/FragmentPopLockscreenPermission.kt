/*
 * Dialog window that guides the user to grant a permission by hand. initPage passes this object to
 * the layout so the layout's click handlers reach click. It also makes the dialog non-cancelable,
 * so it closes only through those views. Each handled click logs a statistics event, reports to
 * the optional listener and dismisses.
 */
package com.ralrobex.filemanager.speedup.ui

import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.view.View
import com.base.statistic.stats_core.StatsCore
import com.ralrobex.filemanager.BR
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.PopLayoutLockscreenPermissionBinding
import com.core.base.BaseWin
import com.quick.master.clean.ManuallyPermissionUtil

class FragmentPopLockscreenPermission : BaseWin(){

    lateinit var binding: PopLayoutLockscreenPermissionBinding

    /**
     * Receives BUTTON_POSITIVE for the action button and BUTTON_NEGATIVE for the close image or
     * the content text.
     */
    var listener : DialogInterface.OnClickListener? = null

    /**
     * Views are matched by identity against the binding's fields, so a view that is none of the
     * three does nothing.
     */
    fun click(view: View){
        when(view){
            binding.closeImage->{
                StatsCore.onEvent(activity,"CLICK_PAGE_CLEANED_PERMISSION_GUIDE_TIPS_CLOSE")
                listener?.onClick(dialog,DialogInterface.BUTTON_NEGATIVE)
                dismiss()
            }
            binding.actionButton->{
                StatsCore.onEvent(activity,"CLICK_PAGE_CLEANED_PERMISSION_GUIDE_TIPS_OPEN")
                listener?.onClick(dialog,DialogInterface.BUTTON_POSITIVE)
                // activity!! throws if this runs after the dialog has been detached.
                ManuallyPermissionUtil.guideManuallyPermission(activity!!)
                dismiss()
            }
            binding.contentText->{
                StatsCore.onEvent(activity,"CLICK_PAGE_CLEANED_PERMISSION_GUIDE_TIPS_IGNORE")
                listener?.onClick(dialog,DialogInterface.BUTTON_NEGATIVE)
                dismiss()
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.pop_layout_lockscreen_permission
    }

    override fun initPage() {
        binding.setVariable(BR.lockscreenPermission,this)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        applyCenterLayout()
    }

    override fun updatePage() {
        // The exposure event is logged every time updatePage runs.
        StatsCore.onPageExpose(activity,"EXPOSE_PAGE_CLEANED_PERMISSION_GUIDE_TIPS")
    }

    override fun initBinding(view: View) {
        binding = DataBindingUtil.bind(view)!!
    }

}
