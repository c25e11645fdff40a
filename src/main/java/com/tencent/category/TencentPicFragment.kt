/*
 * Shows one category's image files in a four-column grid of sections, and lets a host page drive
 * selection and deletion through FileListHandle. The view model's path list is turned into section
 * nodes on an IO thread, and the adapter is then refreshed on the main thread. While the page is
 * visible, it listens on RxBus for DeletedEvent and removes the selected nodes once loading has
 * finished. getInstance puts the category type in the arguments, and initViewModel reads it back
 * from there.
 */
package com.tencent.category

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ralrobex.clean.filemanager.util.RxBus.RxBus
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.bean.AppConstant
import com.ralrobex.filemanager.databinding.FragmentPics2Binding
import com.ralrobex.filemanager.dialog.DeleteFilesDialog
import com.ralrobex.filemanager.event.DeletedEvent
import com.core.base.BaseFragment
import com.evernote.android.category.picture.Picture2Adapter
import com.evernote.android.category.picture.SectionDataConverter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class TencentPicFragment : BaseFragment(), FileListHandle {
    private lateinit var fragmentPicsBinding: FragmentPics2Binding
    private var expandableAdapter = Picture2Adapter()
    private var dataList = ArrayList<BaseNode>()
    lateinit var onEditMode: (Boolean) -> Unit
    private lateinit var viewModel: TenCentViewModel
    private lateinit var mCompositeDisposable: CompositeDisposable
    override fun layoutId() = R.layout.fragment_pics2
    override fun initBinding(view: View) {
        fragmentPicsBinding = FragmentPics2Binding.bind(view)
    }

    override fun initPage() {
        // The loading view stays up until the first conversion either delivers nodes or fails.
        fragmentPicsBinding.loadingView.show()
        fragmentPicsBinding.recyclerView.layoutManager = GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false)
        fragmentPicsBinding.recyclerView.setHasFixedSize(true)
        fragmentPicsBinding.recyclerView.adapter = expandableAdapter
        expandableAdapter.setEmptyView(R.layout.empty_layout)
        // Convert the file paths into section nodes off the main thread, then refresh the grid
        viewModel.dataList.observe(this, Observer<List<String>> { list ->
            Observable.create<List<String>> { emitter ->
                dataList.clear()
                emitter.onNext(list!!)
            }.observeOn(Schedulers.io()).map {
                SectionDataConverter.toSectionNodes(it.toList())
            }.observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        fragmentPicsBinding.loadingView.hide()
                        it.printStackTrace()
                    }
                    .subscribe({ nodes ->
                        dataList.clear()
                        // dataList is cleared before the refill, so each observed list replaces
                        // the earlier one rather than adding to it.
                        dataList.addAll(nodes)
                        fragmentPicsBinding.loadingView.hide()
                        // toMutableList hands the adapter a new list, so the adapter's changes do
                        // not alter dataList.
                        expandableAdapter.setNewData(dataList.toMutableList())
                        expandableAdapter.notifyDataSetChanged()
                    }, { })
        })
        viewModel.getData(AppConstant.IMG_SUFFIXS)
    }

    override fun initViewModel() {
        // When there are no arguments or no key, the type falls back to 0.
        viewModel = TenCentViewModel(arguments?.getInt("CATEGOY_TYPE") ?: 0)
    }

    private fun isOperable(): Boolean {
        // Delete events are ignored while the page is hidden or still loading, so a deletion made
        // on another page cannot strip this grid's selection.
        return userVisibleHint && !fragmentPicsBinding.loadingView.isLoading
    }

    override fun addEditModeListener(onEditMode: (Boolean) -> Unit) {
        this.onEditMode = onEditMode
        // onEditMode is lateinit, so it must not be read before this call.
        expandableAdapter.selectionListener = this.onEditMode
    }

    override fun selectAll() {
        expandableAdapter.setAllChecked(true)
    }

    override fun cancel() {
        expandableAdapter.setAllChecked(false)
    }

    override fun delete() {
        val fileArray = expandableAdapter.getSelectedPaths().toTypedArray()
        // activity!! throws if the fragment is detached. The dialog receives only the paths
        // selected at this moment.
        DeleteFilesDialog.newInstance(fileArray).show(activity!!.fragmentManager, TAG)
    }

    override fun updatePage() {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // A fresh CompositeDisposable is made on each visible transition and registered with
            // RxBus under this fragment. The else branch releases it under the same key.
            mCompositeDisposable = CompositeDisposable()
            mCompositeDisposable.add(
                    RxBus.getInstance().eventsOfType(DeletedEvent::class.java).subscribe {
                        if (isOperable()) {
                            expandableAdapter.removeSelectedNodes()
                        }
                    })
            RxBus.getInstance().addDisposable(this, mCompositeDisposable)
        } else RxBus.getInstance().unsubscribe(this)
    }

    companion object {
        fun getInstance(tencentType: Int): TencentPicFragment {
            val instance = TencentPicFragment()
            val args = Bundle()
            // This key must match the one read in initViewModel, spelling included.
            args.putInt("CATEGOY_TYPE", tencentType)
            instance.arguments = args
            return instance
        }
    }
}
