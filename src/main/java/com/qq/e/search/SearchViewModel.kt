/*
 * Runs a keyword file search on a SearchTask and exposes the found paths and their count as
 * LiveData. search() wraps the task in an RxJava Observable. Each path the task reports is
 * emitted, appended to dataList on the main thread and counted into searchFileCount. onResult then
 * replaces the list with the task's full result. The task, the emitter and disposable are shared
 * between search() and the callbacks, and onCleared cancels the task and disposes the stream.
 */
package com.qq.e.search

import android.arch.lifecycle.MutableLiveData
import android.os.AsyncTask
import android.util.Log
import com.ralrobex.filemanager.bean.JunkInfo
import com.ralrobex.filemanager.task.SearchTask
import com.ralrobex.filemanager.task.callback.IDirScanCallBack
import com.core.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SearchViewModel : BaseViewModel() {

    /**
     * Null until the first search and after a successful cancel; a null task sends search() down
     * its create-and-execute branch.
     */
    var searchTask: SearchTask? = null
    /**
     * Assigned on each search() call and disposed from the task's onFinish callback or from
     * onCleared.
     */
    lateinit var disposable: Disposable
    var searchFileCount: MutableLiveData<Int> = MutableLiveData()
    var dataList: MutableLiveData<MutableList<String>> = MutableLiveData()
    var keyword: MutableLiveData<String> = MutableLiveData()
    var isEditMode: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Starts at -1, which no list size can be, until a search posts a real count.
        searchFileCount.setValue(-1)
    }

    fun search(progressCallback: (MutableList<String>) -> Unit) {
        // Because of subscribeOn(mainThread), this lambda runs on the main thread when subscribe()
        // is called below; its emitter (it) is what onItemFound feeds.
        disposable = Observable.create(ObservableOnSubscribe<String> {

            if (searchTask != null) {
                // A finished AsyncTask cannot be executed again, so a new SearchTask replaces it.
                if (searchTask!!.status == AsyncTask.Status.FINISHED) {
                    searchTask = (SearchTask(object : IDirScanCallBack {
                        override fun onBegin() {

                        }

                        override fun onItemFound(junkInfo: JunkInfo) {
                            it.onNext(junkInfo.path)
                        }

                        override fun onCancel() {

                        }

                        override fun onFinish() {
                            // Disposing ends the stream once the task is done, so doOnNext gets
                            // nothing further.
                            disposable.dispose()
                        }

                        override fun onResult(list: ArrayList<JunkInfo>?) {
                            // Replaces the incrementally built list with the full result; a null
                            // list posts null to both dataList and searchFileCount.
                            dataList.postValue(list?.map { junkInfo -> junkInfo.path }?.toMutableList())
                            searchFileCount.postValue(list?.size)
                        }

                    }))
                    // The keyword is read at launch, so later changes to keyword do not affect
                    // this run.
                    searchTask!!.execute(null, keyword.value)

                } else {
                    // A running search is cancelled first; the search restarts once the cancel succeeds
                    if (searchTask!!.cancel(false)) {
                        // cancel(false) does not interrupt a running task. Only when it reports
                        // success is the task cleared and search() re-entered, which then takes
                        // the null branch and starts afresh. If cancel returns false, no new
                        // search starts.
                        searchTask = null
                        search(progressCallback)
                    }
                }
            } else {
                searchTask = (SearchTask(object : IDirScanCallBack {
                    override fun onBegin() {

                    }

                    override fun onItemFound(junkInfo: JunkInfo) {
                        it.onNext(junkInfo.path)
                    }

                    override fun onCancel() {

                    }

                    override fun onFinish() {
                        disposable.dispose()
                    }

                    override fun onResult(list: ArrayList<JunkInfo>?) {
                        dataList.postValue(list?.map { junkInfo -> junkInfo.path }?.toMutableList())
                        searchFileCount.postValue(list?.size)
                    }

                }))
                searchTask!!.execute(null, keyword.value)
            }


        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(object : Consumer<String> {
                    override fun accept(it: String?) {
                        Log.i("testSearch", "doOnNext")
                        // Assigning directly is allowed because observeOn(mainThread) delivers
                        // here on the main thread. For example, after two found paths the list
                        // holds two entries and searchFileCount receives 2.
                        if (dataList.value == null) dataList.value = mutableListOf()
                        dataList.value?.add(it!!)
                        searchFileCount.postValue(dataList.value?.size)
                        // Adding to the list in place does not notify observers, so the same list
                        // is posted again.
                        dataList.postValue(dataList.value)
                    }
                })
                .subscribe()

    }

    override fun onCleared() {
        super.onCleared()
        // cancel(true) may interrupt the running task; the isInitialized check covers a ViewModel
        // whose search() was never called.
        searchTask?.cancel(true)
        if (::disposable.isInitialized) disposable.dispose()
    }
}
