/*
 * Shows a four-column grid of video entries grouped into sections, for the category number passed
 * in through the fragment arguments. initViewModel builds TenCentViewModel from that number, and
 * initPage then observes its dataList. Each emitted list of strings is turned into section nodes
 * on an io thread and handed to the adapter on the main thread, which also hides the loading view.
 * selectAll, cancel and delete act on the adapter's checked items, and a DeletedEvent from RxBus
 * removes the selected nodes. Because the binding and view model are lateinit, initBinding and
 * initViewModel must run before initPage.
 */
package com.tencent.category

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ralrobex.clean.filemanager.util.RxBus.RxBus
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.bean.AppConstant
import com.ralrobex.filemanager.databinding.FragmentVideosBinding
import com.ralrobex.filemanager.dialog.DeleteFilesDialog
import com.ralrobex.filemanager.event.DeletedEvent
import com.core.base.BaseFragment
import com.evernote.android.category.picture.Picture2Adapter
import com.evernote.android.category.picture.SectionDataConverter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import android.view.View

class TencentVideoFragment : BaseFragment(), FileListHandle {
    /**
     * Replaced as a whole by each conversion result, never appended to.
     */
    lateinit var dataList: ArrayList<BaseNode>
    lateinit var mCompositeDisposable: CompositeDisposable
    lateinit var fragmentVideosBindings: FragmentVideosBinding

    lateinit var viewModel: TenCentViewModel
    /**
     * Created with the fragment and reused across reloads, so the edit-mode callback set in
     * addEditModeListener stays attached.
     */
    var expandableAdapter = Picture2Adapter()
    private var sectionDisposable: Disposable? = null

    // Only react to events while visible and not loading.
    private fun isOperable(): Boolean {
        return userVisibleHint && !fragmentVideosBindings.loadingView.isLoading
    }

    override fun addEditModeListener(onEditMode: (Boolean) -> Unit) {
        this.onEditMode = onEditMode
        expandableAdapter?.selectionListener = this.onEditMode
    }

    lateinit var onEditMode: (Boolean) -> Unit

    override fun cancel() {
        expandableAdapter.setAllChecked(false)
    }

    override fun delete() {
        val paths = expandableAdapter.getSelectedPaths().toTypedArray()
        // Throws if the fragment is detached; the list itself is only trimmed later, in the
        // DeletedEvent handler in setUserVisibleHint.
        DeleteFilesDialog.newInstance(paths).show(activity!!.fragmentManager, TAG)
    }

    override fun initBinding(view: View) {
        fragmentVideosBindings = FragmentVideosBinding.bind(view)
    }

    override fun initPage() {
        fragmentVideosBindings.loadingView.show()
        fragmentVideosBindings.recycler.layoutManager = GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false)
        fragmentVideosBindings.recycler.setHasFixedSize(true)
        fragmentVideosBindings.recycler.adapter = expandableAdapter
        expandableAdapter.setEmptyView(R.layout.empty_layout)

        viewModel.dataList.observe(this, Observer { list ->
            // Build the section nodes off the main thread, then show them on the main thread.
            sectionDisposable?.dispose()
            // Emission happens on the subscribing main thread, and only the map step moves to io;
            // an exception here goes to doOnError, and the empty error consumer keeps it from
            // crashing the app.
            sectionDisposable = Observable.create(ObservableOnSubscribe<List<String>> { emitter: ObservableEmitter<List<String>> ->
                // Each emission builds its own node list, so nodes from an earlier update are
                // never appended to the new ones.
                emitter.onNext(list!!)
            }).observeOn(Schedulers.io())
                .map {
                    ArrayList<BaseNode>(SectionDataConverter.toSectionNodes(it.toList()))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    fragmentVideosBindings.loadingView.hide()
                    it.printStackTrace()
                }
                .subscribe({ nodes ->
                    fragmentVideosBindings.loadingView.hide()
                    dataList = nodes
                    // The adapter gets its own mutable copy, so its removals don't change
                    // dataList.
                    expandableAdapter.setNewData(dataList!!.toMutableList())
                    expandableAdapter.notifyDataSetChanged()
                }, { })
        })
        // Requested after observe is set up, so the observer is registered before this request is
        // made.
        viewModel.getData(AppConstant.VIDEO_SUFFIXS)
    }

    override fun initViewModel() {
        // The default of 1 applies only when there are no arguments; a bundle without this key
        // yields 0 from getInt.
        viewModel = TenCentViewModel(arguments?.getInt("CATEGOY_TYPE") ?: 1)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_videos
    }

    override fun selectAll() {
        expandableAdapter.setAllChecked(true)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // A fresh container on each show, because the previous one is released through
            // unsubscribe(this) when the page is hidden.
            mCompositeDisposable = CompositeDisposable()
            mCompositeDisposable.add(
                RxBus.getInstance()
                    .eventsOfType(DeletedEvent::class.java)
                    .subscribe(Consumer {
                        if (isOperable()){
                            expandableAdapter.removeSelectedNodes()
                        }
                    }))
            // Registered under this fragment as key, the same key that unsubscribe(this) uses
            // below.
            RxBus.getInstance().addDisposable(this, mCompositeDisposable)
        } else {
            RxBus.getInstance().unsubscribe(this)
        }
    }

    override fun updatePage() {
    }

    override fun onDestroy() {
        // Stops a pending conversion so its callbacks don't touch views after the fragment is
        // destroyed.
        sectionDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * The key written here must match the one read in initViewModel.
         */
        fun getInstance(tencentType: Int): TencentVideoFragment {
            return TencentVideoFragment().apply {
                val bundle = Bundle().apply {
                    putInt("CATEGOY_TYPE", tencentType)
                }
                arguments = bundle
            }
        }
    }
}
