/*
 * Shows a folder as a row of scrollable tabs, with one tab and one CommonFragment page for each
 * level from the storage root down to that folder. fragmentList, titleList and pathMap are kept
 * parallel by tab index. The pager adapter reads the same two lists, so each change is followed by
 * notifyDataSetChanged. A NewTabEvent from RxBus drops the tabs after the current one and appends
 * the opened folder, while a tab click or a back press trims tabs from the end.
 */
package com.ralrobex.filemanager.sdcard

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.text.TextUtils
import android.view.View
import com.ralrobex.clean.filemanager.util.FileUtil
import com.ralrobex.clean.filemanager.util.RxBus.RxBus
import com.ralrobex.clean.filemanager.util.Settings
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.common.CommonFragment
import com.ralrobex.filemanager.databinding.FragmentSdcardBinding
import com.ralrobex.filemanager.event.NewTabEvent
import com.ralrobex.filemanager.event.RefreshEvent
import com.core.base.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

/**
 *
 * 根据路径显示文件，路径为根路径开始，将根路径分解并创建对应的 fragment
 */
class SDCardFragment : BaseFragment() {
    /**
     * Keys are tab indices written as strings and values are absolute folder paths, one entry for
     * each tab.
     */
    private lateinit var pathMap: HashMap<String, String>
    /**
     * The adapter holds this same list and titleList, so changes made here are what it pages over.
     */
    private lateinit var fragmentList: LinkedList<Fragment>
    private lateinit var titleList: LinkedList<String>
    private lateinit var adapter: SDCardFragmentPagerAdapter
    private lateinit var binding: FragmentSdcardBinding
    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * The folder to show. It is set in onCreate and replaced when a NewTabEvent opens a folder.
     */
    private var path: String? = null

    override fun initViewModel() {
    }

    override fun initBinding(view: View) {
        binding = FragmentSdcardBinding.bind(view)
    }

    override fun initPage() {
        // splitPath decides the number of tabs, one for each non-empty segment left after its
        // prefix rewriting.
        val paths: List<String> = splitPath(path!!)

        fragmentList = LinkedList()
        titleList = LinkedList()
        pathMap = HashMap()

        var currentPath = File(path)
        for (i in paths.indices) {
            // 逆序创建 fragment
            fragmentList.add(0, CommonFragment.newInstance(currentPath.absolutePath))
            // For "/storage/emulated/0/DCIM" the segments are ["sdcard","DCIM"], so pages are
            // built for DCIM and then for /storage/emulated/0, giving fragmentList
            // [/storage/emulated/0, …/DCIM].
            currentPath = currentPath.parentFile
            // Titles are added front to back. The first tab shows the phone storage string in
            // place of its segment name, and the later tabs use the segment names.
            if (i == 0) titleList.add(getString(R.string.phone_stroage))
            else titleList.add(paths[i])
        }

        // Each tab index maps to its tab's folder.
        var tabPath = File(path)
        // Climbs parents while the indices count down, so for …/DCIM key "1" is …/DCIM and key "0"
        // is /storage/emulated/0, which matches fragmentList.
        for (i in titleList.indices.reversed()) { pathMap[i.toString()] = tabPath.absolutePath; tabPath = tabPath.parentFile }

        adapter = SDCardFragmentPagerAdapter(childFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // 选中最后一个
        binding.viewPager.currentItem = adapter.count - 1

        // The subscription is registered with RxBus under this fragment, and onDestroy calls
        // unsubscribe with the same key.
        compositeDisposable = CompositeDisposable().apply {
            add(RxBus.getInstance().eventsOnMain(NewTabEvent::class.java)
                    .subscribe(Consumer {
                        // Opening a folder from a middle tab first discards every deeper tab, so
                        // the new tab always follows the current one.
                        removeTabsFrom(binding.viewPager.currentItem + 1)
                        fragmentList.add(CommonFragment.newInstance(it.url))
                        val item = FileUtil.getFileName(it.url)
                        titleList.add(item)
                        // pathMap is keyed by tab index, so two tabs with the same
                        // name keep separate entries.
                        pathMap[(titleList.size - 1).toString()] = it.url
                        adapter.notifyDataSetChanged()
                        binding.viewPager.currentItem = adapter.count - 1
                        path = it.url
                        // Every tab's click listener is set again because indices may have shifted
                        // after removals. Each view's tag holds its current index.
                        for (i in 0 until binding.tabLayout.tabCount) {
                            val tab = binding.tabLayout.getTabAt(i)
                            tab?.javaClass?.let { tabClass ->
                                try {
                                    // Reads TabLayout.Tab's "view" (support 28) by reflection. If that
                                    // fails, the error is only printed and tab clicks keep their
                                    // default behaviour.
                                    val declaredField = tabClass.getDeclaredField("view")
                                    declaredField.isAccessible = true
                                    val view = declaredField.get(tab) as View

                                    //删除掉title之后，更新当前view的tag值
                                    view.tag = i

                                    view.setOnClickListener {
                                        //通过view的tag点击哪个条目切换到哪个页面
                                        val tag = view.tag as Int
                                        // Reads the tag when the click happens rather than
                                        // capturing i, so the index stays correct. Tabs after the
                                        // clicked one are removed.
                                        removeTabsFrom(tag + 1)
                                        adapter.notifyDataSetChanged()
                                    }

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }))
        }

        RxBus.getInstance().addDisposable(this, compositeDisposable)
    }

    override fun layoutId() = R.layout.fragment_sdcard

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "PATH" argument falls back to Settings.getDefaultPath().
        path = arguments?.getString("PATH") ?: Settings.getDefaultPath()
    }

    override fun updatePage() {
    }

    override fun onDestroy() {
        RxBus.getInstance().unsubscribe(this)
        super.onDestroy()
    }

    /**
     * 根据 tab positon 获取当前完整路径
     */
    fun getCurrentPath(): String {
        // Throws if the current tab's index has no pathMap entry.
        return pathMap[binding.viewPager.currentItem.toString()]!!
    }

    /**
     * 多于一个 tab 时删除最后一个 tab；
     * 只有一个 tab 时，清除处于长按选择状态的 fragment 的选中项
     */
    fun handleBackPress(): Boolean {
        // With several tabs, back removes only the last tab and selects the new last one.
        if (adapter.count != 1) {
            removeTabsFrom(adapter.count - 1)
            adapter.notifyDataSetChanged()
            binding.viewPager.currentItem = adapter.count - 1
            return true
        }
        // With one tab left, only the first CommonFragment in long-click mode has its selection
        // cleared, and a RefreshEvent is posted. If no fragment is in that mode, false lets the
        // caller handle back.
        for (fragment in fragmentList) {
            if (fragment is CommonFragment) {
                if (fragment.isLongClick()) {
                    fragment.clearSelections()
                    RxBus.getInstance().post(RefreshEvent())
                    return true
                }
            }
        }
        return false
    }

    /**
     * 根据当前 tab 更新路径
     */
    private fun updatePath() {
        if (titleList.size == 1) path = Settings.getDefaultPath()
        path = ""
        titleList.forEach {
            path += it
        }
    }

    /**
     * 给定一个路径，根据指定的 "/" 切割，返回标题列表
     */
    private fun splitPath(path: String): List<String> {
        var basePath = path
        // "/storage/emulated/0" paths lose their "/storage", "/emulated" and "/0" prefixes,
        // then get "/sdcard" prepended. For example,
        // "/storage/emulated/0/DCIM" becomes "/sdcard/DCIM". A path matching none of these
        // prefixes is split as it is.
        if (path.startsWith("/mnt", true)) {
            // The match ignores letter case. "/mnt/sdcard/x" is split as "/sdcard/x", so it gives
            // two tabs.
            basePath = path.removeRange(0, "/mnt".length).toString()
        }
        if (path.startsWith("/sdcard", true)) basePath = path
        if (path.startsWith("/storage/emulated/0", true)) {
            basePath = path.removeRange(0, "/storage".length).toString()
            basePath = basePath.removeRange(0, "/emulated".length).toString()
            basePath = basePath.removeRange(0, "/0".length).toString()
            basePath = "/sdcard$basePath"
        }
        // A leading slash or a doubled slash produces empty pieces, and these are dropped.
        // "/sdcard/DCIM" gives ["sdcard","DCIM"].
        val split = TextUtils.split(basePath, "/")
        val result = ArrayList<String>()
        split.forEach {
            if (!TextUtils.isEmpty(it)) result.add(it)
        }
        return result
    }

    /**
     * 从指定的 tab 开始 一直删除到最后一个
     * 重要逻辑点, tab 指的是 TabLayout 的 tab, fragment 对应每一个指定的 tab
     * @param start 从 0 开始
     */
    private fun removeTabsFrom(start: Int) {
        // Removal always happens at index start because the lists shift left after each removal,
        // while pathMap drops keys start through size-1. With size 4 and start 2, index 2 is
        // removed twice, along with keys "2" and "3".
        val size = adapter.count
        if (start < size) {
            for (i in start until size) {
                if (start < titleList.size && start < fragmentList.size) {
                    pathMap.remove(i.toString())
                    fragmentList.removeAt(start)
                    titleList.removeAt(start)
                }
            }
        }
    }

    /**
     * Serves pages and titles straight from the lists it is given, without copying them.
     */
    class SDCardFragmentPagerAdapter : FragmentStatePagerAdapter {
        var titleList: LinkedList<String>? = LinkedList()
        var fragmentList: LinkedList<Fragment>? = null

        constructor(fm: FragmentManager?, fragments: LinkedList<Fragment>?) : super(fm) {
            this.fragmentList = fragments
        }

        constructor(fm: FragmentManager?, fragments: LinkedList<Fragment>?, titleList: LinkedList<String>?) : super(fm) {
            this.fragmentList = fragments
            this.titleList = titleList
        }

        constructor(fm: FragmentManager?) : super(fm)

        override fun getCount(): Int {
            // The constructor that takes only a FragmentManager leaves fragmentList null, which
            // counts as zero pages.
            return fragmentList?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList!![position]
        }

        override fun getPageTitle(position: Int)= titleList!![position]

        /** 返回 POSITION_NONE，使 notifyDataSetChanged 时重新创建页面 */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }
}
