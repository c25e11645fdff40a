/*
 * Shows the document file paths for one category type in a RecyclerView backed by DocListAdapter,
 * loaded through TenCentViewModel with the document suffixes. As a FileListHandle it lets a host
 * switch edit mode on, select all, cancel a selection or delete the selected paths through
 * DeleteFilesDialog. The list changes after a deletion only when a DeletedEvent arrives on RxBus,
 * and the handler then removes the selected paths from the LiveData list. initPage uses the view
 * model from initViewModel and the binding from initBinding, so both must be set first. The edit
 * mode callbacks use onEditMode, so addEditModeListener must have been called before any of them
 * fire.
 */
package com.tencent.category

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.ralrobex.clean.filemanager.util.FileUtil
import com.ralrobex.clean.filemanager.util.RxBus.RxBus
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.bean.AppConstant
import com.ralrobex.filemanager.common.BaseAdapter
import com.ralrobex.filemanager.common.DocListAdapter
import com.ralrobex.filemanager.databinding.FragmentDocsBinding
import com.ralrobex.filemanager.dialog.DeleteFilesDialog
import com.ralrobex.filemanager.event.DeletedEvent
import com.core.base.BaseFragment

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.io.File

class TencentDocFragment : BaseFragment(), FileListHandle {

    /**
     * Stores the callback that the click listener set in initPage invokes, and hands it to the
     * adapter only if the adapter has already been built.
     */
    override fun addEditModeListener(onEditMode: (Boolean) -> Unit) {
        this.onEditMode = onEditMode
        mAdapter?.let {
            mAdapter?.setOnEditMode(this.onEditMode)
        }
    }

    override fun selectAll() {
        mAdapter?.let {
            mAdapter?.selectAll()
        }
    }

    fun isLongClick(): Boolean {
        // Valid only after initPage has created the adapter, because of the non-null assertion.
        return mAdapter!!.isEditMode()
    }

    override fun cancel() {
        clearSelections()
    }

    override fun delete() {
        // The list is not changed here; the removal happens in the DeletedEvent handler in
        // initPage.
        val selectedPaths = mAdapter?.getSelectedPaths()
        val dialog = DeleteFilesDialog.newInstance(selectedPaths?.toTypedArray())
        dialog.show(activity!!.fragmentManager, TAG)
    }


    companion object {
        fun getInstance(tencentType: Int): TencentDocFragment {
            val appFragment = TencentDocFragment()
            val bundle = Bundle()
            bundle.putInt("CATEGOY_TYPE", tencentType)
            appFragment.arguments = bundle
            return appFragment
        }
    }

    lateinit var fragmentDocsBinding: FragmentDocsBinding
    override fun initBinding(view: View) {
        fragmentDocsBinding = FragmentDocsBinding.bind(view)
    }

    var mAdapter: DocListAdapter? = null

    override fun initPage() {
        fragmentDocsBinding.loadingView.show()
        activity?.apply {
            mAdapter = DocListAdapter(this)
        } ?: throw NullPointerException()

        fragmentDocsBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        fragmentDocsBinding.recyclerView.setHasFixedSize(true)
        fragmentDocsBinding.recyclerView.adapter = mAdapter

        // Hides the loading view on each emission, shows the empty view for an empty list, and
        // gives the adapter a fresh mutable copy of the paths.
        viewModel.dataList.observe(this, Observer<List<String>> {
            fragmentDocsBinding.loadingView.hide()
            if (it == null || it.isEmpty()) {
                fragmentDocsBinding.emptyRoot.visibility = View.VISIBLE
            }
            mAdapter?.setData(it!!.toMutableList())
            mAdapter?.notifyDataSetChanged()
        })

        mAdapter?.let {
            // The multiple-choice callbacks toggle edit mode through onEditMode, and a plain click
            // opens the file at that path with FileUtil.
            mAdapter?.setOnItemClickListener(object : BaseAdapter.OnRecyclerViewItemClickListener {
                override fun onMultipeChoiceCancel() {
                    onEditMode.invoke(false)
                }

                override fun onMultipeChoice(items: List<String>) {
                    onEditMode.invoke(true)
                }

                override fun onMultipeChoiceStart() {
                    onEditMode.invoke(true)
                }

                override fun onItemClick(position: Int) {
                    val item = mAdapter?.getItem(position)
                    val file = File(item)
                    FileUtil.openFile(context, file)
                }
            })
        }
        mCompositeDisposable = CompositeDisposable()
        // Starts loading, and the results arrive through the dataList observer above.
        viewModel.getData(AppConstant.DOC_SUFFIXS)
        mCompositeDisposable.add(RxBus.getInstance().eventsOfType(DeletedEvent::class.java)
                .subscribe(object : Consumer<DeletedEvent> {
                    @Throws(Exception::class)
                    override fun accept(event: DeletedEvent) {
                        // Ignored unless the page is operable. For example, with a list of [a, b,
                        // c] and a selection of [b], a hidden page keeps its list, while a
                        // visible, loaded page ends with [a, c].
                        if (isOperable()) {
                            // Works on a copy, so the LiveData value is replaced, which makes the
                            // observer above reset the adapter, rather than edited in place.
                            val newList = ArrayList<String>(viewModel.dataList.value!!)
                            mAdapter?.apply {
                                getSelectedPaths()?.let { paths ->
                                    for (path in paths) {
                                        newList.remove(path)
                                    }
                                }
                            }
                            // Runs after the removal loop, which still needs the selected paths,
                            // and before the list is set, as an empty list makes the page
                            // inoperable and cancel would leave the selection in place.
                            cancel()
                            viewModel.dataList.value = newList
                            if (newList.isEmpty()) {
                                fragmentDocsBinding.emptyRoot.visibility = View.VISIBLE
                            }
                        }
                    }
                }))
        val rxBus = RxBus.getInstance()
        // onDestroy calls unsubscribe with this same fragment.
        rxBus.addDisposable(this, mCompositeDisposable)
    }

    // True when this page is visible, finished loading and has items.
    private fun isOperable(): Boolean {
        return userVisibleHint
                && !fragmentDocsBinding.loadingView.isLoading()
                && (viewModel.dataList.value?.size ?: 0) > 0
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
        return R.layout.fragment_docs
    }

    override fun updatePage() {
    }

    lateinit var viewModel: TenCentViewModel
    lateinit var mCompositeDisposable: CompositeDisposable
    /**
     * Set only by addEditModeListener; invoking it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onEditMode: (Boolean) -> Unit
    /**
     * Does nothing when the page is not operable, so a hidden, loading or empty page keeps both
     * its selection and its edit mode.
     */
    fun clearSelections() {
        if (isOperable()) {
            mAdapter?.clearSelection()
            onEditMode.invoke(false)
        }
    }

    override fun onDestroy() {
        RxBus.getInstance().unsubscribe(this)
        super.onDestroy()
    }
}
