/*
 * Lists one directory in a RecyclerView through BrowserListAdapter and passes user actions to
 * other screens over RxBus. onCreate reads the path from the PATH argument, falling back to
 * Settings.getDefaultDir(). initViewModel then builds the adapter with that path, and initPage
 * subscribes to clean, cancel and select-all events that drive the adapter's selection state. The
 * event handlers use mAdapter, so they must not fire before initViewModel has assigned it. The
 * subscriptions are registered with RxBus under this fragment and released together in onDestroy.
 */
package com.ralrobex.filemanager.common

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.ralrobex.clean.filemanager.util.FileUtil
import com.ralrobex.clean.filemanager.util.RxBus.RxBus
import com.ralrobex.clean.filemanager.util.Settings
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.FragmentCommonBinding
import com.ralrobex.filemanager.event.ChoiceAllEvent
import com.ralrobex.filemanager.event.ChoiceFolderEvent
import com.ralrobex.filemanager.event.CleanChoiceEvent
import com.ralrobex.filemanager.event.MultipleCancelEvent
import com.ralrobex.filemanager.event.MultipleChoiceEvent
import com.ralrobex.filemanager.event.NewTabEvent
import com.core.base.BaseFragment

import io.reactivex.disposables.CompositeDisposable

import java.io.File

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class CommonFragment : BaseFragment() {

    private lateinit var mAdapter: BrowserListAdapter
    private lateinit var mCompositeDisposable: CompositeDisposable
    private lateinit var fragCommonBinding: FragmentCommonBinding

    private var path = ""

    companion object {
        /**
         * The path is stored under the PATH key even when it is null; onCreate then falls back to
         * the default directory.
         */
        fun newInstance(path: String?): CommonFragment {
            val fragment = CommonFragment()
            val bundle = Bundle()
            bundle.putString("PATH", path)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Leaves multi-choice mode and drops every checked item; the clean and cancel event handlers
     * both end here.
     */
    fun clearSelections() {
        mAdapter.setMultiChoice(false)
        mAdapter.clearSelection()
    }

    override fun initBinding(view: View) {
        fragCommonBinding = FragmentCommonBinding.bind(view)
    }

    override fun initPage() {
        // All three subscriptions go into one CompositeDisposable that RxBus keeps under this
        // fragment, so unsubscribe(this) in onDestroy releases them together.
        mCompositeDisposable = CompositeDisposable()
        mCompositeDisposable.add(
            RxBus.getInstance().eventsOnMain(CleanChoiceEvent::class.java).subscribe {
                mAdapter.loadFiles()
                clearSelections()
            }
        )
        mCompositeDisposable.add(
            RxBus.getInstance().eventsOnMain(MultipleCancelEvent::class.java).subscribe {
                clearSelections()
            }
        )
        mCompositeDisposable.add(
            RxBus.getInstance().eventsOnMain(ChoiceAllEvent::class.java).subscribe {
                mAdapter.selectAll()
            }
        )
        RxBus.getInstance().addDisposable(this, mCompositeDisposable)
    }

    override fun initViewModel() {
        // The adapter needs path, which onCreate has already read, because a fragment's onCreate
        // runs before its view is set up.
        mAdapter = BrowserListAdapter(context)
        mAdapter.setPath(path)
        fragCommonBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        fragCommonBinding.recyclerView.setHasFixedSize(true)
        fragCommonBinding.recyclerView.adapter = mAdapter
        OverScrollDecoratorHelper.setUpOverScroll(fragCommonBinding.recyclerView, 0)
        mAdapter.setOnItemClickListener(object : BaseAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(position: Int) {
                // Items are path strings. Branch order matters: a directory always opens a new
                // tab, even if FileUtil.opensAsFolder would also match it.
                val s = mAdapter.getItem(position)
                val file = File(s)
                if (file.isDirectory) {
                    RxBus.getInstance().post(NewTabEvent(s))
                } else if (FileUtil.opensAsFolder(file)) {
                    // Carries both the chosen file's path and this fragment's directory.
                    RxBus.getInstance().post(ChoiceFolderEvent(s, path))
                } else {
                    FileUtil.openFile(context, file)
                }
            }

            override fun onMultipeChoice(items: MutableList<String>) {
                RxBus.getInstance().post(MultipleChoiceEvent(items))
            }

            override fun onMultipeChoiceStart() {

            }

            // Any subscriber to MultipleCancelEvent, this fragment included, runs clearSelections
            // in response.
            override fun onMultipeChoiceCancel() {
                RxBus.getInstance().post(MultipleCancelEvent())
            }
        })
    }

    /**
     * True while the adapter is in multi-choice mode.
     */
    fun isLongClick(): Boolean {
        return mAdapter.isMultiChoice()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_common
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null arguments and a missing PATH key both fall back to the default directory.
        path = arguments?.getString("PATH") ?: Settings.getDefaultDir()
    }

    override fun updatePage() {

    }

    override fun onDestroy() {
        RxBus.getInstance().unsubscribe(this)
        super.onDestroy()
    }

    /**
     * Becoming hidden posts CleanChoiceEvent, so each subscribed fragment reloads its listing and
     * drops its selection; becoming visible does nothing here.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (!isVisibleToUser) {
            RxBus.getInstance().post(CleanChoiceEvent())
        }
    }
}
