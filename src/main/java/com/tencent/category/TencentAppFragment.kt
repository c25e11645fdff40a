/*
 * Creates a page for one category type, which is passed in through the fragment arguments and
 * turned into a TenCentViewModel in initViewModel. The binding is taken from the view in
 * initBinding, and initPage registers a fresh CompositeDisposable with RxBus under this fragment.
 * The page has no update logic.
 */
package com.tencent.category

import android.os.Bundle
import android.view.View

import com.ralrobex.clean.filemanager.util.RxBus.RxBus
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.FragmentAppsBinding
import com.core.base.BaseFragment

import io.reactivex.disposables.CompositeDisposable

class TencentAppFragment : BaseFragment() {


    companion object {
        /**
         * Stores the type under the "CATEGOY_TYPE" key, which initViewModel reads back to build
         * the view model.
         */
        fun getInstance(tencentType: Int): TencentAppFragment {
            val appFragment = TencentAppFragment()
            val bundle = Bundle()
            bundle.putInt("CATEGOY_TYPE", tencentType)
            appFragment.arguments = bundle
            return appFragment
        }
    }

    lateinit var fragmentAppsBinding: FragmentAppsBinding
    override fun initBinding(view: View) {
        fragmentAppsBinding = FragmentAppsBinding.bind(view)
    }

    override fun initPage() {
        mCompositeDisposable = CompositeDisposable()
        val rxBus = RxBus.getInstance()
        rxBus.addDisposable(this, mCompositeDisposable)
    }

    override fun initViewModel() {
        if (arguments != null) {
            val cate = arguments?.getInt("CATEGOY_TYPE")
            cate?.apply {
                viewModel = TenCentViewModel(cate)
            } ?: throw NullPointerException()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_apps
    }

    override fun updatePage() {
    }

    lateinit var viewModel: TenCentViewModel
    lateinit var mCompositeDisposable: CompositeDisposable
}
