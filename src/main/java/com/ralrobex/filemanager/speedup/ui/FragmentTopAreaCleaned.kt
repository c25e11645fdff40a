/*
 * Header fragment for the finished state, showing a message built from the cleaned count. setCount
 * and updatePage post the stored count to warningCount of a fragment-scoped SpeedupViewModel, and
 * each emission rewrites the bottom text. showFinished switches to the finish background and one
 * second later hands control to nextStep.
 */
package com.ralrobex.filemanager.speedup.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Handler
import android.view.View
import com.ralrobex.filemanager.BR
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.FragmentTopAriaCleanedBinding
import com.ralrobex.filemanager.speedup.SpeedupViewModel
import com.core.base.BaseFragment

class FragmentTopAreaCleaned : BaseFragment() {
    private var count: Int = 0

    companion object {
        fun create(): FragmentTopAreaCleaned {
            val fragment = FragmentTopAreaCleaned()
            return fragment
        }
    }

    var viewModel: SpeedupViewModel? = null

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(SpeedupViewModel::class.java)
        viewModel?.warningCount?.observe(this, Observer {
            // The message is formatted from the count field, so it matches whatever setCount or
            // updatePage last stored.
            binding.tipsBottom.text = getString(R.string.cleaned_warning_counts, count)
        })
    }

    override fun initPage() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_top_aria_cleaned
    }

    lateinit var binding: FragmentTopAriaCleanedBinding

    override fun initBinding(view: View) {
        binding = DataBindingUtil.bind<FragmentTopAriaCleanedBinding>(view)!!
    }

    override fun initData() {
        super.initData()
        binding.setVariable(BR.viewModel, viewModel)
    }

    var nextStep: ToNextStep? = null

    interface ToNextStep {
        fun next()
    }

    fun showFinished() {
        binding.backImage.setImageResource(R.drawable.home_finish_bg)
        // The one-second delay keeps the finish background on screen before next() runs. If
        // nextStep is still null at that point, nothing happens.
        Handler().postDelayed({
            nextStep?.next()
        }, 1000)
    }

    fun setCount(count: Int) {
        this.count = count
        viewModel?.warningCount?.postValue(count)
    }

    override fun updatePage() {
        viewModel?.warningCount?.postValue(count)
    }
}
