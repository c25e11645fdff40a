/*
 * Modal permission prompt shown as a dialog: the layout gets this object as its permission
 * variable and sends taps to click, which reports the choice to onClickListener and then
 * dismisses. Since back presses and outside taps are turned off, the close image and the action
 * button are the only ways the shown code closes it.
 */
package com.ralrobex.filemanager.speedup.ui

import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.view.View
import com.ralrobex.filemanager.BR
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.PopLayoutRequestionBinding
import com.core.base.BaseWin

class FragmentPopPermission : BaseWin() {
    /**
     * Assigned by the caller before showing; it receives BUTTON_NEGATIVE for the close image and
     * BUTTON_POSITIVE for the action button.
     */
    lateinit var onClickListener: DialogInterface.OnClickListener

    fun click(view: View) {
        // onClickListener is not restored when the system recreates the dialog; the choice is
        // then not reported and the dialog just closes.
        if (view == binding.closeImage) {
            if (::onClickListener.isInitialized) onClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
            dismiss()
        } else if (view == binding.actionButton) {
            if (::onClickListener.isInitialized) onClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }
    }

    lateinit var binding: PopLayoutRequestionBinding

    override fun layoutId(): Int = R.layout.pop_layout_requestion

    override fun initBinding(view: View) {
        binding = DataBindingUtil.bind<PopLayoutRequestionBinding>(view)!!
    }

    override fun initPage() {
        binding.setVariable(BR.permission, this)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        applyCenterLayout()
    }

    override fun updatePage() {
    }
}
