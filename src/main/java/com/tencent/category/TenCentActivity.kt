/*
 * Hosts the picture, video and document tabs for one tencentType and routes the cancel, select-all
 * and delete buttons to whichever page is current. The layout binds to this activity through
 * binding.activity, so the public methods taking a View act as click handlers. The current page is
 * held in fileListHandle, set by fillHandle, which also subscribes to edit-mode changes to swap
 * the cancel and delete buttons against the close icon. Because fileListHandle is lateinit,
 * fillHandle must run before any button or tab handler uses it.
 */
package com.tencent.category

import android.graphics.Color
import android.support.design.widget.TabLayout
import android.view.View
import com.base.statistic.stats_core.StatsCore
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.ActivityTencentBinding
import com.core.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable

class TenCentActivity : BaseActivity<TenCentViewModel, ActivityTencentBinding>() {

    internal var mCompositeDisposable: CompositeDisposable? = null

    internal var mFiles: List<String>? = null

    lateinit var categoryAdapter: CategoriesFragmentAdapter

    private lateinit var fileListHandle:FileListHandle

    override fun initViewModel(): TenCentViewModel {
        // A missing extra or key yields type 0, which TenCentViewModel.getData maps to no search
        // path.
        return TenCentViewModel(intent.extras?.getInt("CATEGOY_TYPE")?: 0)
    }

    private var tencentType = 0

    override fun layout(): Int {
        return R.layout.activity_tencent
    }

    override fun initData() {
    }

    val mTitleIcons = intArrayOf(R.drawable.ic_pics, R.drawable.ic_videos, R.drawable.ic_docs)
    val mTitles = mutableListOf(R.string.picture, R.string.video, R.string.doc)

    override fun initPage() {
        binding.activity = this
        tencentType = intent.extras?.getInt("CATEGOY_TYPE")?: 0
        binding.selectedTab = tencentType!!
        initTabList()
    }

    private fun initTabList(){
        categoryAdapter = CategoriesFragmentAdapter(supportFragmentManager, tencentType!!)
        val categoryViewPager = binding.vpTab
        categoryViewPager.adapter = categoryAdapter
        categoryViewPager.currentItem = 0
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild the fragments.
        categoryViewPager.offscreenPageLimit = 3

        // Page 0 is shown first, so its handle is installed here before any tab event fires.
        val f = categoryAdapter.getItem(0)
        if (f is FileListHandle){
            fillHandle(f)
        }

        binding.tabLayout.setupWithViewPager(categoryViewPager)
        if (tencentType == 1){
            binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.indicator_color_wechat))
        }else{
            binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.indicator_color_qq))
        }
        val size = mTitleIcons.size
        for (i in 0 until size) {
            // getTabAt(i)!! relies on the adapter's three pages matching the three icons and
            // titles; a shorter adapter would throw here.
            binding.tabLayout.getTabAt(i)!!.setIcon(mTitleIcons[i]).setText(mTitles[i])
            binding.tabLayout.setTabTextColors(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"))
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val f = categoryAdapter.getItem(tab!!.position)
                if (f is FileListHandle){
                    fillHandle(f)
                }
                // Runs on the newly selected page after the handle switch, so that page starts
                // outside edit mode.
                fileListHandle.cancel()

                StatsCore.trackClickEvent(this@TenCentActivity, "CLICK_PAGE_CLEAN_TENCENT_TAB")
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun showViewVisibility(visibility: Boolean) {
        if (visibility) {
            binding.tvCancel.visibility = View.VISIBLE
            binding.tvDelete.visibility = View.VISIBLE
            binding.closeIcon.visibility = View.GONE
        }else {
            binding.tvCancel.visibility = View.GONE
            binding.tvDelete.visibility = View.GONE
            binding.closeIcon.visibility = View.VISIBLE
        }
    }

    override fun updatePage() {
    }

    fun cancleChoose(view: View) {
        showViewVisibility(false)
        fileListHandle.cancel()
    }

    fun selectAll(view:View){
        StatsCore.trackClickEvent(this, "CLICK_PAGE_CLEAN_TENCENT_ALL_SELECT")
        fileListHandle.selectAll()
    }

    fun onDeleteClick(view:View){
        StatsCore.trackClickEvent(this, "CLICK_PAGE_CLEAN_TENCENT_DELETE")
        fileListHandle.delete()
    }

    fun toClose(view: View){
        finish()
    }

    fun fillHandle(handle: FileListHandle){
        fileListHandle = handle
        // true shows the cancel and delete buttons and hides the close icon; false reverses it.
        fileListHandle.addEditModeListener{
            if (it){
                showViewVisibility(true)
            }else{
                showViewVisibility(false)
            }
        }
    }

}
