/*
 * Shows picture paths in an expandable grid grouped by time and keeps its selection in step with
 * bus events from the activity. Every list posted by the view model replaces the adapter, expands
 * all groups and wires taps to open the file. Cancel, select-all and scan-finish events act on
 * that adapter. All subscriptions share one CompositeDisposable, which is released when the
 * fragment is destroyed.
 */
package com.evernote.android.category.picture

import android.arch.lifecycle.Observer
import android.view.View
import com.ralrobex.clean.filemanager.util.FileUtil
import com.ralrobex.clean.filemanager.util.RxBus.RxBus
import com.ralrobex.clean.filemanager.util.SortUtils
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.FragmentPictureBinding
import com.ralrobex.filemanager.event.ChoiceAllEvent
import com.ralrobex.filemanager.event.ExpandListRefreshEvent
import com.ralrobex.filemanager.event.MultipleCancelEvent
import com.ralrobex.filemanager.event.ScanFinishEvent
import com.ralrobex.filemanager.widget.gridview.OnGridItemClickListener
import com.core.base.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import java.io.File

class PictureFragment : BaseFragment() {

    lateinit var binding: FragmentPictureBinding
    lateinit var viewModel: PictureViewModel
    lateinit var expandableAdapter: PictureAdapter
    lateinit var dataList: List<List<String>>
    lateinit var mCompositeDisposable: CompositeDisposable

    override fun layoutId() : Int{
        return R.layout.fragment_picture
    }

    override fun initPage() {
        dataList = mutableListOf()
        // Each emission builds a new PictureAdapter, so selections held by the previous adapter
        // are not carried over.
        viewModel.pictureList.observe(this, Observer {
            dataList = SortUtils.sortListByTime(it)
            expandableAdapter = PictureAdapter(dataList)
            binding.gridView.setExpandableGridAdapter(expandableAdapter)
            binding.gridView.expandAll()
            binding.gridView.setOnGridItemClickListener(object : OnGridItemClickListener {
                override fun onGridItemClick(view: View, groupPosition: Int, childPosition: Int) {
                    // groupPosition picks the time group and childPosition the picture inside it,
                    // and the resulting path is handed to FileUtil.openFile.
                    val item = expandableAdapter.getItemPath(groupPosition, childPosition)
                    FileUtil.openFile(activity, File(item))
                }
            })
        })
        mCompositeDisposable = CompositeDisposable()
        // Loading starts only after the observer above is set, so the first list is delivered to
        // it.
        mCompositeDisposable.add(viewModel.getData())
        //事件：取消
        mCompositeDisposable.add(RxBus.getInstance().eventsOnMain(MultipleCancelEvent::class.java)
            .subscribe {
                clearSelections()
            })
        //事件：全选
        mCompositeDisposable.add(RxBus.getInstance().eventsOnMain(ChoiceAllEvent::class.java)
            .subscribe {
                // The adapter exists only after the first list arrives, so a select-all event
                // before that is ignored.
                if (::expandableAdapter.isInitialized) expandableAdapter.selectAll()
            })
        //事件：扫描完成后刷新
        mCompositeDisposable.add(RxBus.getInstance().eventsOnMain(ScanFinishEvent::class.java)
            .subscribe {
                // Only a finished scan with no uri removes an entry: the path is dropped from the
                // adapter and selections are cleared.
                if (it.uri == null && ::expandableAdapter.isInitialized) {
                    with(expandableAdapter) { removeItem(it.path) }
                    clearSelections()
                }
            })
        //列表刷新
        mCompositeDisposable.add(RxBus.getInstance().eventsOnMain(ExpandListRefreshEvent::class.java)
            .subscribe {
                expandableAdapter.refreshItem(binding.gridView, it.position)
            })
        //订阅者加入Rxbus回收器
        RxBus.getInstance().addDisposable(this,mCompositeDisposable)
    }

    override fun initViewModel() {
        viewModel = PictureViewModel()
    }

    /**
     * 清除当前Adapter中各itemRoot的选择状态
     */
    fun clearSelections() {
        // Guarded like the event handlers, because a cancel can come before any data has loaded.
        if (::expandableAdapter.isInitialized) expandableAdapter.clearChoices()
    }

    override fun initBinding(view: View) {
        binding = FragmentPictureBinding.bind(view)
    }

    /**
     * 移除rxbus的订阅者
     */
    override fun onDestroy() {
        RxBus.getInstance().unsubscribe(this)
        super.onDestroy()
    }

    override fun updatePage() {
    }
}
