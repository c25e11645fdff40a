/*
 * Hosts the speedup bottom list, a RecyclerView fed by an ArrayList held in a LiveData.
 * initBinding must run before initPage, because initPage reads binding. initPage registers an
 * observer that pushes the list into the adapter on each change, then builds the adapter over that
 * same list. The add helpers append to the list in place. This does not go through setValue, so
 * observers only run when the value is set again.
 */
package com.ralrobex.filemanager.speedup.ui

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.FragmentBottomListBinding
import com.ralrobex.filemanager.speedup.adapt.BaseItemEntity
import com.ralrobex.filemanager.speedup.adapt.CleanItemEntity
import com.ralrobex.filemanager.speedup.adapt.PermissionItemEntity
import com.ralrobex.filemanager.speedup.adapt.Speedup2Adapter
import com.core.base.BaseFragment
import com.core.base.BaseLiveData

class FragmentBottomList2: BaseFragment(){

    lateinit var binding:FragmentBottomListBinding
    lateinit var adapter: Speedup2Adapter
    /**
     * Starts with an empty list, so value!! in the add helpers has a list to append to before any
     * data is posted.
     */
    var itemsLiveData = BaseLiveData<ArrayList<BaseItemEntity>>(arrayListOf())

    companion object {

        fun newInstance():FragmentBottomList2 = FragmentBottomList2()

    }

    override fun initViewModel() {
    }

    /**
     * Appends three clean rows (garbage, process, memory), all starting in WARNING, so each row
     * first shows the red warning badge.
     */
    fun addCleanItems(){
        var item = CleanItemEntity()
        item.apply {
            icon = ResourceUtils.getDrawable(R.drawable.ic_speedup_garbage)
            title = StringUtils.getString(R.string.deep_garbage)
            state = ItemState.WARNING
        }
        itemsLiveData.value!!.add(item)

        item = CleanItemEntity()
        item.apply {
            icon = ResourceUtils.getDrawable(R.drawable.ic_speedup_process)
            title = StringUtils.getString(R.string.deep_process)
            state = ItemState.WARNING
        }
        itemsLiveData.value!!.add(item)

        item = CleanItemEntity()
        item.apply {
            icon = ResourceUtils.getDrawable(R.drawable.ic_speedup_memery)
            title = StringUtils.getString(R.string.deep_memery)
            state = ItemState.WARNING
        }
        itemsLiveData.value!!.add(item)
    }

    /**
     * Covers the same three categories as permission rows. Only icon and title are set here, so
     * subtitle and status keep the entity's defaults.
     */
    private fun addDefaultPermissionItems(){
        var item = PermissionItemEntity()
        item.apply {
            icon = ResourceUtils.getDrawable(R.drawable.ic_speedup_garbage)
            title = StringUtils.getString(R.string.deep_garbage)
        }
        itemsLiveData.value!!.add(item)

        item = PermissionItemEntity()
        item.apply {
            icon = ResourceUtils.getDrawable(R.drawable.ic_speedup_process)
            title = StringUtils.getString(R.string.deep_process)
        }
        itemsLiveData.value!!.add(item)

        item = PermissionItemEntity()
        item.apply {
            icon = ResourceUtils.getDrawable(R.drawable.ic_speedup_memery)
            title = StringUtils.getString(R.string.deep_memery)
        }
        itemsLiveData.value!!.add(item)
    }

    override fun initBinding(view: View) {
        binding = DataBindingUtil.bind(view)!!
    }

    override fun updatePage() {
    }

    override fun initPage() {
        // With the fragment as lifecycle owner, updates arrive only while it is active. Each
        // update replaces the adapter's data with the current list and redraws every row.
        itemsLiveData.observe(this, Observer {
            adapter.setNewData(itemsLiveData.value)
            adapter.notifyDataSetChanged()
        })
        // The adapter is built over the same list instance that the add helpers change.
        adapter = Speedup2Adapter(itemsLiveData.value)
        binding.bottomList.adapter = adapter
        binding.bottomList.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
        // Tells the RecyclerView that changes to its content do not change its own size, so it can
        // skip re-measuring itself.
        binding.bottomList.setHasFixedSize(true)
        adapter.notifyDataSetChanged()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_bottom_list
    }
}
