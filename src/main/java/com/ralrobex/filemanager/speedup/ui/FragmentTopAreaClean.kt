/*
 * Header fragment that shows how many warnings were found. The count arrives through create or
 * setCount, is kept across recreation under the key "count", and reaches the screen by being
 * posted to warningCount. An observer on warningCount then sets the title text and the background.
 * updatePage posts the stored count again so the rebuilt view catches up.
 */
package com.ralrobex.filemanager.speedup.ui

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import com.ralrobex.filemanager.BR
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.FragmentTopAriaCleanBinding
import com.ralrobex.filemanager.speedup.SpeedupViewModel
import com.core.base.BaseFragment

class FragmentTopAreaClean : BaseFragment() {
    private var count: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            count = savedInstanceState.getInt("count", count)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("count", count)
    }

    companion object {
        fun create(count: Int): FragmentTopAreaClean {
            val fragment = FragmentTopAreaClean()
            fragment.count = count
            return fragment
        }
    }

    var viewModel: SpeedupViewModel? = null

    override fun initViewModel() {
        // ViewModelProviders.of(this) scopes the model to this fragment, so it is not the instance
        // another fragment gets from the same call.
        viewModel = ViewModelProviders.of(this).get(SpeedupViewModel::class.java)
        viewModel?.warningCount?.observe(this, Observer {
            it!!.let {
                if (it >= 0) {
                    binding.tipsTitleText.text = "${it}"
                }

                // Zero shows the normal background with the bottom tip, and any other value,
                // negatives included, shows the warning background and hides the tip. Example: 3
                // sets the title to "3" with the warning look, while -1 leaves the title unchanged
                // but still shows the warning look.
                if (it == 0) {
                    binding.backView.setImageResource(R.drawable.speedup_top_bg)
                    binding.tipsBottomText.visibility = View.VISIBLE
                } else {
                    binding.backView.setImageResource(R.drawable.speedup_top_warn_bg)
                    binding.tipsBottomText.visibility = View.GONE
                }
            }
        })
    }

    @SuppressLint("ResourceType")
    override fun initPage() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_top_aria_clean
    }

    lateinit var binding: FragmentTopAriaCleanBinding

    override fun initBinding(view: View) {
        binding = DataBindingUtil.bind<FragmentTopAriaCleanBinding>(view)!!
    }

    override fun initData() {
        super.initData()
        // Uses both binding and viewModel, so it depends on initBinding and initViewModel having
        // run first.
        binding.setVariable(BR.viewModel, viewModel)
    }

    fun showTopBackground() {
        binding.backView.setImageResource(R.drawable.speedup_top_bg)
    }

    fun setCount(c: Int) {
        count = c
        viewModel?.warningCount?.postValue(c)
    }

    override fun updatePage() {
        viewModel?.warningCount?.postValue(count)
    }
}
