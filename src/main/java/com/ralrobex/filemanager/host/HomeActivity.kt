/*
 * Hosts the app's main screen: a view pager of tab fragments driven by a bottom tab bar, plus
 * handling for launches from deep links that carry a `back_url` query parameter. HomeViewModel
 * loads the tab list and builds the fragments. The observers in initPage copy those fragments into
 * fgLists, which the pager adapter reads, and rebuild the tab bar from the tab data. The launching
 * intent is checked in onCreate. If it holds a back URL, the intent is kept in deepLinkIntent.
 * That intent then drives the back-button view, the exposure and click statistics, and the Back
 * key, which leaves the app rather than finishing the activity.
 */
package com.ralrobex.filemanager.host

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alpha.core.base.GeneralCallback
import com.base.clog.Logger
import com.base.common.widget.tabbar.jptabbar.OnTabSelectListener
import com.base.config.multiapps.bean.AppConfigResult
import com.base.statistic.stats_core.StatsCore
import com.base.statistic.stats_own.ClickStatistic
import com.base.statistic.stats_own.ExposureStatistic
import com.blankj.utilcode.util.SPUtils
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.app.HomeWatch
import com.ralrobex.filemanager.databinding.ActivityHomeBinding
import com.ralrobex.filemanager.repo.config.ConfigRepo
import com.ralrobex.filemanager.tabs.home.HomeFragment
import com.ralrobex.filemanager.tabs.my.MyFragment
import com.common.deeplink.DeepLinkBackView
import com.core.base.BaseActivity
import com.melsaro.keepalive.common.QKStats

@Route(path = "/app/page/main")
class HomeActivity : BaseActivity<HomeViewModel, ActivityHomeBinding>() {


    lateinit var fgLists: ArrayList<Fragment>
    lateinit var mPagerAdapter: FragmentPagerAdapter
    var deepLinkIntent: Intent? = null
    var handler = Handler()
    var startService = Runnable {
    }

    override fun initData() {
        // Load the config and reschedule startService after the configured popup ad delay (seconds)
        ConfigRepo.load(object : GeneralCallback<AppConfigResult> {
            override fun onSuccess(result: AppConfigResult?) {
                handler.removeCallbacks(startService)
                // If the result or its config is null, 60 seconds is used, giving a 60000 ms
                // delay; a popAdDelay of 5 gives 5000 ms. Removing the callback first keeps
                // repeated successes from queuing several runs. A failure only logs and schedules
                // nothing.
                handler.postDelayed(startService,
                        (if (result != null && result.config != null) result.config!!.popAdDelay else 60L) * 1000L)
            }

            override fun onFail(errCode: Int, errMsg: String?) {
                Logger.error("ConfigRepo", "error code is $errCode msg is $errMsg")
            }
        })
    }


    override fun initViewModel(): HomeViewModel {
        return ViewModelProviders.of(this).get(HomeViewModel::class.java)
    }

    override fun initPage() {
        QKStats.setGlobalInfo(this)

        // fgLists is the activity's own copy of the fragments, and the adapter reads only this
        // list. The fragments observer dereferences mPagerAdapter, so the adapter must be assigned
        // before that observer first runs.
        fgLists = ArrayList<Fragment>()

        viewModel.apply {
            fragments.observe(this@HomeActivity, Observer { list: ArrayList<Fragment>? ->
                fgLists.clear()
                // Reloading replaces the whole list, and the selection then resets to the first
                // tab.
                list?.forEach { fgLists.add(it) }
                mPagerAdapter.notifyDataSetChanged()
                binding.tabBar.setSelectTab(0)
            })

            tabs.observe(this@HomeActivity, Observer {
                // The getters return null only when tabs.value is null. In that case these `!!`
                // calls throw.
                binding.tabBar.setTitles(*getTabTitles()!!)
                        .setNormalIcons(*getTabIcons()!!)
                        .setSelectedIcons(*getTabSelectedIcons()!!)
                        .setSelectedColors(getTabSelectedColors()!!)
                        .setNormalIconUrls(*getTabIconUrls()!!)
                        .setSelectedIconUrls(*getTabSelectedIconUrls()!!)
                        .generate()
            })
        }

        mPagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fgLists.size
            }

            override fun getItem(position: Int): Fragment {
                return fgLists[position]
            }
        }

        binding.tabBar.setMiddleViewEnable(false)
        binding.tabBar.setTabListener(object : OnTabSelectListener {
            override fun onInterruptSelect(index: Int): Boolean {
                return false
            }

            override fun onTabSelect(index: Int) {
                binding.viewPager.setCurrentItem(index)
                // Indexes here line up with fgLists because the tabs and the fragments are built
                // from the same list, in the same order, in initTabs.
                if (fgLists[index] is HomeFragment) {
                    //click homepage
                    StatsCore.onEvent(this@HomeActivity, "CLICK_HOME_TAB")
                } else if (fgLists[index] is MyFragment) {
                    //click my tab
                    StatsCore.onEvent(this@HomeActivity, "CLICK_MY_TAB")
                }

            }
        })
        binding.viewPager.setAdapter(mPagerAdapter)
        binding.tabBar.setContainer(binding.viewPager)

        fillNavigation()
    }

    fun fillNavigation() {
        viewModel.initTabs()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded only to the fragment on the currently shown page.
        mPagerAdapter.getItem(binding.viewPager.currentItem).onActivityResult(requestCode, resultCode, data)
    }

    override fun updatePage() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Only the intent that starts the activity is checked for a deep link. onNewIntent does
        // not run this.
        onDeepLinkCreate(intent)
    }

    override fun layout(): Int {
        return R.layout.activity_home
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        SPUtils.getInstance().run {
            // A new intent only records a flag in SharedPreferences and refreshes the pager. The
            // deep-link state stays as it was at creation.
            this.put("SP_HOME_NEW_INTENT", true)
            mPagerAdapter.notifyDataSetChanged()
        }
    }

    // Back goes to the deep link's back_url if opened from one, otherwise to the home screen
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Both branches return true, so Back never finishes this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (deepLinkIntent != null) {
                var data = deepLinkIntent!!.data
                data?.let {
                    var backUrl = data.getQueryParameter("back_url")
                    if (!TextUtils.isEmpty(backUrl)) {
                        var uri = Uri.parse(backUrl)
                        var intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        try {
                            // An exception here, for example when no app can handle the URI, is
                            // caught and printed. Back is still consumed.
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                return true
            } else {
                if (!isFinishing) {
                    // This step is skipped while the activity is already finishing. After it, the
                    // launcher home screen is started in a new task.
                    HomeWatch.sendCloseSystemDialogs(this)
                }
                var intent = Intent(Intent.ACTION_MAIN)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(Intent.CATEGORY_HOME)
                startActivity(intent)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Shows the back view and wires its click to record a click statistic and then open the given
     * URL as a browsable view in a new task. An empty or null URL does nothing.
     */
    fun setDeepLinkView() {
        binding.deepLinkBack.visibility = View.VISIBLE
        binding.deepLinkBack.setOnBackClickListener(object : DeepLinkBackView.OnBackClickListener {
            override fun onBackClick(url: String?) {
                if (TextUtils.isEmpty(url)) {
                    return
                }
                reportDeepLink(true)
                var uri = Uri.parse(url)
                var intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun reportDeepLink(clicked: Boolean) {
        if (deepLinkIntent == null) {
            return
        }
        val data = deepLinkIntent!!.data
        data?.let {
            var backUrl = data.getQueryParameter("back_url")
            if (!TextUtils.isEmpty(backUrl)) {
                var from = data.getQueryParameter("from")
                val scheme = data.scheme//获取scheme
                val host = data.host
                val params = data.queryParameterNames//所有param
                val builder = StringBuilder()
                builder.append(scheme).append("://").append(host).append("?")
                params.forEach {
                    builder.append(it).append("=").append(data.getQueryParameter(it)).append("&")
                }
                // Only the trailing '&' is removed. A non-empty back_url means at least one
                // parameter exists, so this character is present.
                builder.deleteCharAt(builder.lastIndexOf("&"))
                Log.d(this.TAG, "scheme:$scheme")
                Log.d(this.TAG, "host:$host")
                Log.d(this.TAG, "params:$builder")
                if (clicked) {
                    onDeepLinkClicked(from, builder.toString())
                } else {
                    onDeepLinkCreate(from, builder.toString())
                }
                return
            }
        }
    }

    /**
     * The intent is kept only when back_url is non-empty, and btn_name may be null. The exposure
     * statistic is sent after the view is set up.
     */
    fun onDeepLinkCreate(intent: Intent?) {
        intent?.apply {
            val data = intent.data
            data?.apply {
                var backUrl = data.getQueryParameter("back_url")
                var backName = data.getQueryParameter("btn_name")
                Log.d(this@HomeActivity.TAG, "backUrl: $backUrl")
                Log.d(this@HomeActivity.TAG, "backName:$backName")
                if (!TextUtils.isEmpty(backUrl)) {
                    deepLinkIntent = intent
                    setDeepLinkView()
                    binding.deepLinkBack.setBackUrl(backUrl)
                    binding.deepLinkBack.setBackName(backName)
                    reportDeepLink(false)
                }
            }
        }
    }

    /**
     * Overload that sends the exposure statistic for the back view, using the source and the
     * rebuilt URL.
     */
    fun onDeepLinkCreate(from: String?, url: String?) {
        ExposureStatistic.Builder()
                .setPage("deeplink_backview")
                .setFrom(from)
                .setContent(url)
                .build()
                .send()
    }

    /**
     * Sends the matching click statistic for the same page name that the exposure statistic uses.
     */
    fun onDeepLinkClicked(from: String?, url: String?) {
        ClickStatistic.Builder()
                .setPage("deeplink_backview")
                .setFrom(from)
                .setContent(url)
                .build()
                .send()
    }

}
