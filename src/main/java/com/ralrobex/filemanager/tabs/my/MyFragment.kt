/*
 * Settings-style tab that shows two rows, user agreement and privacy protocol, in a vertical list.
 * initBinding binds the view and builds the lazily created row list. A click on either row records
 * a stats event and routes to the web page with that row's title and server URL. onViewClick
 * counts taps on the action text view using two private counters.
 */
package com.ralrobex.filemanager.tabs.my

import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alpha.core.base.BaseViewHolder
import com.ralrobex.clean.filemanager.tab.ItemTypeEntity
import com.base.arouterconfig.ARouterManager
import com.base.config.multiapps.params.PageParams
import com.base.statistic.stats_core.StatsCore
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.base.Constant
import com.ralrobex.filemanager.databinding.FragmentMyBinding
import com.ralrobex.filemanager.setting.OnSettingItemClickListener
import com.ralrobex.filemanager.setting.SettingItemBean
import com.ralrobex.filemanager.setting.SettingListAdapter
import com.ralrobex.filemanager.setting.simple.SimpleTextSettingItemBean
import com.core.base.BaseFragment

class MyFragment : BaseFragment() {

    /**
     * Time of the first counted tap; 0 means no tap sequence is in progress.
     */
    private var firstClickTime: Long = 0
    private var clickCount = 0
    lateinit var binding: FragmentMyBinding

    override fun initViewModel() {
    }

    override fun initPage() {
        // Exposes this fragment to the layout through its fragment binding variable.
        binding.fragment = this
    }

    override fun updatePage() {
    }

    /**
     * Built on first access, which is initBinding during onCreateView; resources needs an attached
     * fragment, so reading the list earlier would throw.
     */
    private val list: ArrayList<SettingItemBean> by lazy {
        val arrayList = ArrayList<SettingItemBean>()
        val part2Title1 = resources.getString(R.string.user_agreement)
        // Title and URL are read once while building the list and captured by the click handler,
        // not re-read on each click.
        val part2Url1 = Constant.SERVER_URLS.USER_REGISTER_PROTOCAL_URL.url
        arrayList.add(SimpleTextSettingItemBean.Builder()
            .title(part2Title1)
            .clickListener(object : OnSettingItemClickListener {
                override fun onItemClick(position: Int, holder: BaseViewHolder<ItemTypeEntity>, entity: ItemTypeEntity) {
                    StatsCore.onEvent(context, "CLICK_PAGE_USER_PROTOCOL_POLICY")
                    // 用户协议
                    val pageParams = PageParams()
                    pageParams.title = part2Title1
                    pageParams.url = part2Url1

                    // Both rows open the same route and differ only by title, URL and stats event
                    // name.
                    ARouterManager.getInstance().navigate("/app/page/web", pageParams)
                }

            })
            .build())

        val part2Title2 = resources.getString(R.string.privacy_protocol)
        val part2Url2 = Constant.SERVER_URLS.USER_REGISTER_PRIVACY_URL.url
        arrayList.add(SimpleTextSettingItemBean.Builder()
            .title(part2Title2)
            .clickListener(object : OnSettingItemClickListener {
                override fun onItemClick(position: Int, holder: BaseViewHolder<ItemTypeEntity>, entity: ItemTypeEntity) {
                    StatsCore.onEvent(context, "CLICK_PAGE_MY_PRIVACY_POLICY")
                    // 隐私条款
                    val pageParams = PageParams()
                    pageParams.title = part2Title2
                    pageParams.url = part2Url2

                    ARouterManager.getInstance().navigate("/app/page/web", pageParams)
                }

            })
            .build())

        arrayList
    }


    override fun layoutId(): Int {
        return R.layout.fragment_my
    }

    override fun initBinding(view: View) {
        // bind returns null when the view is not a data-binding layout, and the !! turns that into
        // an exception here.
        binding = DataBindingUtil.bind(view)!!
        binding.recyclerSetting.let {

            it.layoutManager =
                LinearLayoutManager(it.context)
            // Passing list to the adapter forces the lazy row list to be built at this point.
            it.adapter = SettingListAdapter(it.context, list)

        }
    }

    /**
     * Only taps on actionText count. Tap 1 starts a sequence with count 0, taps 2 to 9 raise
     * clickCount from 1 to 8, and tap 10 finds 8 and clears both counters, so tap 11 starts over.
     * Elapsed time is not compared here.
     */
    fun onViewClick(view: View) {

        if (view == this.binding.actionText) {

            if (firstClickTime == 0L) {

                clickCount = 0
                firstClickTime = System.currentTimeMillis()
            } else {
                if (clickCount < 8) {
                    ++clickCount;

                } else {
                    clickCount = 0
                    firstClickTime = 0
                }
            }
        }
    }
}
