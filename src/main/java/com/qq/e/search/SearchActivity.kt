/*
 * Runs a file search screen. An IME action on the search box feeds an Rx stream, and each emission
 * clears the list, stores the keyword and calls SearchViewModel.search, whose results go into
 * Search1Adapter. LiveData observers mirror the result count, edit mode and data list into the
 * binding and adapter. Multi-selection is coordinated through RxBus events that this activity both
 * posts and consumes: selectionFileList holds the chosen paths for the delete dialog, and a
 * RefreshEvent clears selection and reruns the search. onDestroy and the RefreshEvent handler rely
 * on initPage having assigned the lateinit searchDisposable and emitter.
 */
package com.qq.e.search

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ralrobex.clean.filemanager.util.FileUtil
import com.ralrobex.clean.filemanager.util.RxBus.RxBus
import com.ralrobex.filemanager.BR
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.common.BaseAdapter
import com.ralrobex.filemanager.databinding.ActivitySearchBinding
import com.ralrobex.filemanager.dialog.DeleteFilesDialog
import com.ralrobex.filemanager.event.ChoiceAllEvent
import com.ralrobex.filemanager.event.ChoiceFolderEvent
import com.ralrobex.filemanager.event.MultipleCancelEvent
import com.ralrobex.filemanager.event.MultipleChoiceEvent
import com.ralrobex.filemanager.event.RefreshEvent
import com.core.base.BaseActivity
import com.zero.clean.sdcard.FileManagerActivity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class SearchActivity :BaseActivity<SearchViewModel, ActivitySearchBinding>() {
    lateinit var searchAdapter: Search1Adapter
    /**
     * Assigned in initPage from the search stream and disposed in onDestroy.
     */
    lateinit var searchDisposable : Disposable
    /**
     * Captured when the search stream is subscribed, so the RefreshEvent handler can push into the
     * same stream outside the editor listener.
     */
    lateinit var emitter: ObservableEmitter<Int>
    /**
     * Paths chosen in multi-select mode; each MultipleChoiceEvent replaces them, and they are
     * handed to DeleteFilesDialog.
     */
    var selectionFileList = ArrayList<String>()
    /**
     * Collects the RxBus subscriptions so onDestroy can end them together.
     */
    var mCompositeDispose = CompositeDisposable()
    override fun layout(): Int {
        return R.layout.activity_search
    }

    /**
     * A disposed CompositeDisposable immediately disposes anything added later, so this instance
     * cannot hold new subscriptions after onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        searchDisposable.dispose()
        mCompositeDispose.dispose()
    }


    override fun initData() {

    }

    override fun initViewModel(): SearchViewModel {
        return  SearchViewModel()
    }

    override fun updatePage() {

    }
    private fun initRecyclerView(){
        searchAdapter = Search1Adapter(this)
        searchAdapter.setOnItemClickListener(object : BaseAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick( position: Int) {
                val path = searchAdapter.getItem(position)
                val file = File(path)
                // Directories open in FileManagerActivity, with the path under PATH inside a
                // bundle stored as DATA. Files either go out as a ChoiceFolderEvent with their
                // parent folder, or are opened directly.
                if (file.isDirectory) {
                    val intent = Intent(this@SearchActivity, FileManagerActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("PATH", path)
                    intent.putExtra("DATA", bundle)
                    startActivity(intent)
                }else{
                    if(FileUtil.shouldShowInFolder(file)){
                        RxBus.getInstance().post(ChoiceFolderEvent(path,file.parentFile.absolutePath))
                    }else{
                        FileUtil.openFile(this@SearchActivity,file)
                    }
                }
            }
            override fun onMultipeChoice(paths: MutableList<String>?) {
                // This activity's own MultipleChoiceEvent subscriber copies these paths into
                // selectionFileList.
                RxBus.getInstance().post(MultipleChoiceEvent(paths))

            }

            override fun onMultipeChoiceStart() {
                // postValue delivers the change on the main thread, where the isEditMode observer
                // rebinds the view model.
                viewModel.isEditMode.postValue(true)
            }

            override fun onMultipeChoiceCancel() {

            }

        })
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.bottomList.layoutManager = layoutManager
        binding.bottomList.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.bottomList.adapter = searchAdapter

    }

    override fun initPage() {
        binding.toolbarNormal.setNavigationOnClickListener {
            finish()
        }

        binding.actionText3.setOnClickListener {
            // Select-all goes through RxBus, so every ChoiceAllEvent subscriber reacts, including
            // this activity's own, which calls selectAll.
            RxBus.getInstance().post(ChoiceAllEvent())
        }

        binding.actionText1.setOnClickListener {
            // Leaves multi-select by notifying other listeners, resetting the adapter's mode and
            // selection, redrawing it and turning edit mode off.
            RxBus.getInstance().post(MultipleCancelEvent())
            searchAdapter.multipleChoiceMode = false
            searchAdapter.clearSelection()

            searchAdapter.notifyDataSetChanged()
            viewModel.isEditMode.postValue(false)
        }

        binding.actionText2.setOnClickListener {
            // The dialog receives an array copy of the current selection, so later changes to
            // selectionFileList do not reach it.
            val newFragment = DeleteFilesDialog.newInstance(selectionFileList.toTypedArray())
            newFragment.show(fragmentManager, TAG)

        }

        viewModel.searchFileCount.observe(this,Observer {
            binding.setVariable(BR.resultCount,viewModel.searchFileCount.value)
        })
        viewModel.isEditMode.observe(this,Observer {
            // Setting the view model again makes bound expressions reread isEditMode.
            binding.setVariable(BR.searchViewModel,viewModel)
            binding.searchInput
        })
        viewModel.dataList.observe(this,Observer {
            Log.i("testSearch","dataList observe")
            searchAdapter.setData(viewModel.dataList.value)
            searchAdapter.notifyDataSetChanged()
        })

        // create runs when subscribe() is called at the end of this chain, which is when emitter
        // and the editor listener get set.
        searchDisposable = Observable.create<Int> { emitter ->
            this.emitter = emitter
            binding.searchInput.setOnEditorActionListener(object :TextView.OnEditorActionListener{
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Returning false for these actions lets the editor run its default handling
                    // as well; other actions return true and are consumed.
                    if(actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEND){
                        emitter.onNext(actionId)
                        return  false
                    }
                    return true
                }

            })

        }.throttleFirst(1000, TimeUnit.MILLISECONDS)
            .doOnNext {
                // throttleFirst passes the first emission and drops the rest for 1000 ms: actions
                // at 0, 400 and 1200 ms give searches at 0 and 1200. The list is emptied before
                // the new search starts.
                viewModel.dataList.postValue(ArrayList())
                viewModel.keyword.setValue(binding.searchInput.text.toString())
                searchAdapter.keyword = binding.searchInput.text.toString()
                // Results reach the adapter through this callback via setNewData, separately from
                // the dataList observer's setData.
                viewModel.search { list ->
                    Log.i("testSearch","setNewData")
                    searchAdapter.setNewData(list);
                    searchAdapter.notifyDataSetChanged()

                }

        }.subscribe()


        mCompositeDispose.add(
            RxBus
            .getInstance()
            .eventsOnMain(ChoiceAllEvent::class.java)
            .subscribe { searchAdapter.selectAll() })

        mCompositeDispose.add(RxBus
            .getInstance()
            .eventsOnMain(MultipleChoiceEvent::class.java)
            .subscribe {
                selectionFileList.clear()
                // Clearing first makes the list match the latest selection reported, instead of
                // growing across events.
                selectionFileList.addAll(it.paths)
            })

        mCompositeDispose.add(
            RxBus
            .getInstance()
            .eventsOnMain(RefreshEvent::class.java)
            .subscribe {
                // A refresh resets selection and edit mode. Emitting 1 then reruns the search with
                // the current text; the value itself is ignored, and the throttle drops it if a
                // search passed less than a second ago.
                selectionFileList.clear()
                searchAdapter.multipleChoiceMode = false
                viewModel.isEditMode.postValue(false)
                searchAdapter.clearSelection()
                emitter.onNext(1)
            })

        // searchAdapter is assigned only here, after the listeners and observers that read it were
        // registered; they touch it only when they fire.
        initRecyclerView()
    }

}
