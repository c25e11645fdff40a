/*
 * Header fragment shown while scanning. initBinding hands this object to the layout as its scan
 * variable, and initPage starts the animation held as the background of topAnim. It also obtains a
 * SpeedupViewModel scoped to this fragment in initViewModel.
 */
package com.ralrobex.filemanager.speedup.ui

import android.annotation.SuppressLint
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.graphics.drawable.Animatable
import android.view.View
import com.ralrobex.filemanager.BR
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.FragmentTopAriaScanBinding
import com.ralrobex.filemanager.speedup.SpeedupViewModel
import com.core.base.BaseFragment

class FragmentTopAreaScan : BaseFragment() {
    companion object {
        fun create(): FragmentTopAreaScan {
            val fragment = FragmentTopAreaScan()
            return fragment
        }
    }

    lateinit var binding: FragmentTopAriaScanBinding
    lateinit var animationDrawable: Animatable

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(SpeedupViewModel::class.java)
    }

    lateinit var viewModel: SpeedupViewModel

    interface ToNextStep {
        fun onProgress(state: Int)
    }

    override fun initBinding(view: View) {
        binding = DataBindingUtil.bind<FragmentTopAriaScanBinding>(view)!!
        binding.setVariable(BR.scan, this)
    }

    @SuppressLint("ResourceType")
    override fun initPage() {
        // The cast requires topAnim's background to implement Animatable, such as an
        // animation-list drawable; any other drawable throws ClassCastException here.
        animationDrawable = binding.topAnim.background as Animatable
        animationDrawable.start()
    }

    override fun updatePage() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_top_aria_scan
    }
}
