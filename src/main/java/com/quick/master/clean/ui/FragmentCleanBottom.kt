/*
 * Hosts a vertical RecyclerView of permission prompts and an ad row, backed by
 * FragmentCleanBottomViewModel. initPage wires the adapter to the view model's LiveData, so every
 * posted list is loaded into the adapter and redrawn. updatePage, becoming visible to the user,
 * and reloadPermissionDatas all ask the view model to rebuild that list from the current
 * permission state.
 */
package com.quick.master.clean.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.FragmentCleanBottomBinding
import com.core.base.BaseFragment

class FragmentCleanBottom : BaseFragment() {

    override fun layoutId(): Int {
        return R.layout.fragment_clean_bottom
    }

    lateinit var binding: FragmentCleanBottomBinding

    override fun initBinding(view: View) {
        binding = DataBindingUtil.bind<FragmentCleanBottomBinding>(view)!!
    }

    lateinit var viewModel: FragmentCleanBottomViewModel

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this)[FragmentCleanBottomViewModel::class.java]
    }

    lateinit var adapter: CleanPermissionAdapter
    /**
     * Needs initBinding and initViewModel to have run first, because it reads both lateinit
     * fields.
     */
    override fun initPage() {
        adapter = CleanPermissionAdapter(viewModel.datas.value)
        viewModel.datas.observe(this, Observer {
            adapter.setNewData(it)
            adapter.notifyDataSetChanged()
        })
        binding.bottomList.adapter = adapter
        // 设置布局管理器
        binding.bottomList.layoutManager =
            LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false)

        binding.bottomList.setHasFixedSize(true)
        adapter.notifyDataSetChanged()
    }

    override fun updatePage() {
        viewModel.initPermissionDatas(activity!!)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            viewModel.initPermissionDatas(activity!!)
        }
    }

    /**
     * A public hook for other code to rebuild the rows. It must run while the fragment is
     * attached, since activity is dereferenced with !!.
     */
    fun reloadPermissionDatas() {
        viewModel.initPermissionDatas(activity!!)
    }

    companion object {

        fun newInstance(): FragmentCleanBottom {
            return FragmentCleanBottom()
        }

    }
}
