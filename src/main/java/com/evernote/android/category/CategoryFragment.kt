/*
 * Lists the files of one category in a RecyclerView, fed by a CategoryViewModel's LiveData lists,
 * and keeps selection and deletion in step with app-wide RxBus events. The category string stored
 * by newInstance and read in onCreate picks the adapter: a MusicAdapter for MUSIC, or a
 * BrowserListAdapter for APK, DOC, VIDEO, PICTURE and BIG_FILE. initPage wires the adapter,
 * observes the view model's lists, starts loading, and subscribes to scan, cancel, select-all,
 * delete-request and deleted events. All those subscriptions go into one CompositeDisposable that
 * is registered with RxBus under this fragment and released in onDestroy.
 */
package com.evernote.android.category

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.ralrobex.clean.filemanager.util.FileUtil
import com.ralrobex.clean.filemanager.util.RxBus.RxBus
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.bean.Music
import com.ralrobex.filemanager.common.BaseAdapter
import com.ralrobex.filemanager.common.BrowserListAdapter
import com.ralrobex.filemanager.databinding.FragmentCategoryItemBinding
import com.ralrobex.filemanager.dialog.DeleteFilesDialog
import com.ralrobex.filemanager.event.ChoiceAllEvent
import com.ralrobex.filemanager.event.DeletedEvent
import com.ralrobex.filemanager.event.MultipleCancelEvent
import com.ralrobex.filemanager.event.MultipleChoiceEvent
import com.ralrobex.filemanager.event.ScanFinishEvent
import com.core.base.BaseFragment
import com.evernote.android.category.music.MusicAdapter
import com.tencent.category.RequestDeleteEvent
import io.reactivex.disposables.CompositeDisposable
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import java.io.File
import java.util.ArrayList

class CategoryFragment : BaseFragment() {

    companion object {
        /**
         * Stores the category under the key "CATEGOY_TYPE"; onCreate reads that exact spelling, so
         * both must change together.
         */
        fun newInstance(files: ArrayList<String>?, categoryType: String): CategoryFragment {
            val fragment = CategoryFragment()
            val bundle = Bundle()
            bundle.putStringArrayList("DATA", files)
            bundle.putString("CATEGOY_TYPE", categoryType)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Assigned in initPage only for MUSIC; every other category goes through categoryAdapter
     * instead.
     */
    lateinit var musicAdapter: MusicAdapter
    lateinit var categoryAdapter: BrowserListAdapter
    lateinit var fragmentCategoryBinding: FragmentCategoryItemBinding
    lateinit var viewModel: CategoryViewModel
    lateinit var mCompositeDisposable: CompositeDisposable
    private lateinit var categoryType: String

    override fun layoutId(): Int {
        return R.layout.fragment_category_item
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was created without a category argument, for example when
        // it was not built through newInstance.
        categoryType = arguments?.getString("CATEGOY_TYPE")!!
    }

    override fun initBinding(view: View) {
        fragmentCategoryBinding = FragmentCategoryItemBinding.bind(view)
    }

    override fun initPage()  {
        fragmentCategoryBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        fragmentCategoryBinding.recyclerView.setHasFixedSize(true)
        // A category string outside the listed values matches no branch, so no adapter is created
        // or attached.
        when(categoryType) {
            "MUSIC" -> {
                musicAdapter = MusicAdapter(context)
                fragmentCategoryBinding.recyclerView.adapter = musicAdapter
                musicAdapter.setOnItemClickListener(object : BaseAdapter.OnRecyclerViewItemClickListener {
                    override fun onMultipeChoiceStart() {}

                    // Only the music list broadcasts its multi-choice state on the bus; the
                    // file-list listener below leaves these callbacks empty.
                    override fun onMultipeChoice(items: List<String>) {
                        RxBus.getInstance().post(MultipleChoiceEvent(items))
                    }

                    override fun onMultipeChoiceCancel() {
                        RxBus.getInstance().post(MultipleCancelEvent())
                    }

                    override fun onItemClick(pos: Int) {
                        val music = musicAdapter.getItem(pos)
                        // A Music item's url is treated as a local file path when opening it.
                        val file = File(music.url)
                        FileUtil.openFile(context, file)
                    }
                })
            }
            "APK",
            "DOC",
            "VIDEO",
            "PICTURE",
            "BIG_FILE" ->
            {
                categoryAdapter = BrowserListAdapter(context)
                fragmentCategoryBinding.recyclerView.adapter = categoryAdapter
                categoryAdapter.setOnItemClickListener(object : BaseAdapter.OnRecyclerViewItemClickListener {
                    override fun onItemClick(position: Int) {
                        val path = categoryAdapter.getItem(position)
                        val file = File(path)
                        FileUtil.openFile(context, file)
                    }
                    override fun onMultipeChoiceStart() {}
                    override fun onMultipeChoice(items: List<String>) {}
                    override fun onMultipeChoiceCancel() {}
                })
            }
        }
        // The second argument selects the overscroll direction, passed as the library's numeric
        // orientation constant.
        OverScrollDecoratorHelper.setUpOverScroll(fragmentCategoryBinding.recyclerView, 0)
        viewModel.musicList.observe(this, Observer {
            // The empty view is shown while the list is empty and hidden again once data arrives.
            if (it == null || it.isEmpty()) {
                fragmentCategoryBinding.emptyroot.visibility = View.VISIBLE
            } else {
                fragmentCategoryBinding.emptyroot.visibility = View.GONE
            }
            musicAdapter.setData(it)
            musicAdapter.notifyDataSetChanged()
        })
        viewModel.currentFileList.observe(this, Observer {
            if (it == null || it.isEmpty()) {
                fragmentCategoryBinding.emptyroot.visibility = View.VISIBLE
            } else {
                fragmentCategoryBinding.emptyroot.visibility = View.GONE
            }
            categoryAdapter.setData(it)
            categoryAdapter.notifyDataSetChanged()
        })
        // A new container is created on each initPage call, and the loading disposable from
        // getData joins it so that it is released with the bus subscriptions.
        mCompositeDisposable = CompositeDisposable()
        mCompositeDisposable.add(viewModel.getData())
        mCompositeDisposable.add(RxBus.getInstance().eventsOnMain(ScanFinishEvent::class.java).subscribe {
            // Only events without a uri are handled, and only MUSIC reacts, appending the scanned
            // path as a new Music item and hiding the empty view; other categories ignore the
            // event.
            if (it.uri == null) {
                when (categoryType) {
                    "MUSIC" -> {
                        musicAdapter.add(Music(it.path))
                        fragmentCategoryBinding.emptyroot.visibility = View.GONE
                        clearSelections()
                    }
                }
            }
        })
        mCompositeDisposable.add(RxBus.getInstance().eventsOnMain(MultipleCancelEvent::class.java).subscribe {
            clearSelections()
        })
        mCompositeDisposable.add(RxBus.getInstance().eventsOnMain(ChoiceAllEvent::class.java).subscribe {
            selectAll()
        })
        mCompositeDisposable.add(RxBus.getInstance().eventsOfType(RequestDeleteEvent::class.java).subscribe { event ->
            val selected = if (categoryType == "MUSIC") musicAdapter.selectedFilesPath else categoryAdapter.selectedFilesPath
            val fragment = DeleteFilesDialog.newInstance(selected.toTypedArray())
            fragment.show(activity!!.fragmentManager, TAG)
        })
        mCompositeDisposable.add(RxBus.getInstance().eventsOfType(DeletedEvent::class.java).subscribe {
            if (categoryType == "MUSIC") {
                // Music items are removed by the paths carried in the event, and a new list is
                // posted so observers rebind; for example, urls [a, b, c] with paths [b] leave [a,
                // c].
                viewModel.musicList.setValue(ArrayList(viewModel.musicList.value.orEmpty().filter { music -> music.url !in it.paths }))
                clearSelections()
                return@subscribe
            }
            // File categories remove the adapter's selected paths rather than the event's paths,
            // working on a copy so that the list currently held by the LiveData is not mutated in
            // place; for example, [x, y, z] with y and z selected becomes [x].
            val files = ArrayList<String>(viewModel.currentFileList.value)

            for (file in categoryAdapter.selectedFilesPath) {
                files.remove(file)
            }
            viewModel.currentFileList.setValue(files)
            clearSelections()
            // Shows the empty view directly once the last file has been removed.
            if (files.isEmpty()) {
                fragmentCategoryBinding.emptyroot.visibility = View.VISIBLE
            }
        })
        // Registering under this fragment lets onDestroy release every subscription above with a
        // single unsubscribe call.
        RxBus.getInstance().addDisposable(this, mCompositeDisposable)
    }

    override fun updatePage() {

    }

    override fun initViewModel() {
        // Reads categoryType, so it only works after onCreate has assigned that field.
        viewModel = CategoryViewModel(categoryType)
    }

    override fun onDestroy() {
        // Releases the bus subscriptions registered in initPage before the base class tears down
        // the fragment.
        RxBus.getInstance().unsubscribe(this)
        super.onDestroy()
    }

    /**
     * Triggered by ChoiceAllEvent; the file adapter is switched into multi-choice mode before
     * selecting, while the music adapter's selectAll is called directly.
     */
    fun selectAll() {
        when(categoryType) {
            "MUSIC" -> {
                musicAdapter.selectAll()
            }
            "APK",
            "DOC",
            "VIDEO",
            "PICTURE",
            "BIG_FILE" ->
            {
                categoryAdapter.setMultiChoice(true)
                categoryAdapter.selectAll()
            }
        }
    }

    /**
     * Leaves multi-choice mode and clears the selection, and is used after scans, cancels and
     * deletions so that no stale selection remains.
     */
    fun clearSelections() {
        when(categoryType) {
            "MUSIC" -> {
                musicAdapter.setMultiChoice(false)
                musicAdapter.clearSelection()
            }
            "APK",
            "DOC",
            "VIDEO",
            "PICTURE",
            "BIG_FILE" ->
            {
                categoryAdapter.setMultiChoice(false)
                categoryAdapter.clearSelection()
            }
        }
    }
}
