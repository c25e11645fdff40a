/*
 * Header fragment that asks for a permission and passes the tap on to the caller. create stores
 * the ToNextStep callback. initBinding exposes this object to the layout as its permission
 * variable so the view can call click, and click forwards to toNextStep.next().
 */
package com.ralrobex.filemanager.speedup.ui

import android.databinding.DataBindingUtil
import android.util.Log
import android.view.View
import com.ralrobex.filemanager.BR
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.FragmentTopAriaRequestPermissionBinding
import com.core.base.BaseFragment

class FragmentTopAreaRequestPermission : BaseFragment() {
    companion object {
        fun create(toNextStep: ToNextStep): FragmentTopAreaRequestPermission {
            val fragment = FragmentTopAreaRequestPermission()
            fragment.toNextStep = toNextStep
            return fragment
        }
    }

    /**
     * Not saved across recreation, so a fragment rebuilt by the system without create has no
     * callback until one is assigned.
     */
    lateinit var toNextStep: ToNextStep

    interface ToNextStep {
        fun next()
    }

    lateinit var binding: FragmentTopAriaRequestPermissionBinding

    fun click(view: View) {
        Log.i("fragmentTopArea", "click")
        // Does nothing if toNextStep was never assigned.
        if (::toNextStep.isInitialized) toNextStep.next()
    }

    override fun initBinding(view: View) {
        binding = DataBindingUtil.bind<FragmentTopAriaRequestPermissionBinding>(view)!!
        binding.setVariable(BR.permission, this)
    }

    override fun initViewModel() {
    }

    override fun initPage() {
    }

    override fun updatePage() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_top_aria_request_permission
    }
}
