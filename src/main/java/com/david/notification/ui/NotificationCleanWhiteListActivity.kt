/*
 * Shows the device's launcher apps in a list for a notification whitelist, and opens either the
 * notification clean page or a permission guide. State lives in the companion object and is shared
 * by every instance of the activity: the whitelist, read from the "notification" preferences as a
 * JSON string array, and a cached, sorted list of app entries. Callers outside run prepare first:
 * it seeds default per-package flags, builds the cache, then opens the right page. onCreate
 * rereads the whitelist, clears and rebuilds the cache, and hands both lists to
 * InstalledAppAdapter; item clicks index into that same cached list.
 */
package com.david.notification.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.base.clog.Logger
import com.base.common.tools.sp.SharedPreferenceUtil
import com.base.common.tools.system.ToastManager
import com.base.statistic.stats_own.AbstractStatistic
import com.base.statistic.stats_own.ClickStatistic
import com.base.statistic.stats_own.ExposureStatistic
import com.david.notification.R
import com.david.notification.adapter.InstalledAppAdapter
import com.david.notification.adapter.divider.RecyclerViewDivider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jaeger.library.StatusBarUtil
import com.melsaro.keepalive.entity.notification.InstalledAppInfoEntity
import com.melsaro.keepalive.utils.HzToPinyinUtils
import com.melsaro.keepalive.utils.NotificationUtil
import com.melsaro.keepalive.utils.ScreenDisplayUtils

import java.util.Collections

class NotificationCleanWhiteListActivity : FragmentActivity(), View.OnClickListener, InstalledAppAdapter.OnRecyclerViewListener {

    /**
     * Looping Lottie animation started in onCreate and stopped by hideLoading on the first
     * onResume or in onDestroy; it is null once hidden.
     */
    private var loadingView: LottieAnimationView? = null

    private var backIcon: ImageView? = null

    private var appListView: RecyclerView? = null

    private var adapter: InstalledAppAdapter? = null

    companion object {
        private val TAG = NotificationCleanWhiteListActivity::class.java.simpleName

        // white list's packages
        private var whiteListPackages: ArrayList<String>? = null

        // Hold all of installed apps with icon and information.
        // The item must implements Comparable<InstalledAppInfoEntity>
        private var installedApps: ArrayList<InstalledAppInfoEntity>? = null

        /**
         * Parses the stored whitelist, giving an empty list when the key is missing or empty. For
         * this app and a fixed set of package names, writes a true flag under the package name
         * unless a "<package>.exist" flag is already true, then fills the app cache. Each flag
         * goes through its own apply(), which commits one key asynchronously.
         */
        private fun initDefaultAppSetting(context: Context) {
            val prefs = context.getSharedPreferences("notification", Context.MODE_PRIVATE)
            val packages = prefs.getString("notification_selected_app_package", "")
            whiteListPackages = if ("" != packages)
                Gson().fromJson<ArrayList<String>>(packages, object : TypeToken<ArrayList<String>>() {}.type) else ArrayList()

            // Select default apps at once
            if (!prefs.getBoolean(context.packageName + ".exist", false)) {
                // The key checked ends in ".exist" but the key written is the bare package name,
                // so this write repeats on every call until the ".exist" key is set.
                prefs.edit().putBoolean(context.packageName, true).apply()
            }
            // Skipped when this app is that package, since its own flag was already handled just
            // above.
            if (context.packageName != "com.melsaro.cleanmaster" &&
                    !prefs.getBoolean("com.melsaro.cleanmaster.exist", false)) {
                prefs.edit().putBoolean("com.melsaro.cleanmaster", true).apply()
            }
            if (context.packageName != "com.melsaro.blockchain" &&
                    !prefs.getBoolean("com.melsaro.blockchain.exist", false)) {
                prefs.edit().putBoolean("com.melsaro.blockchain", true).apply()
            }
            val qqExists = prefs.getBoolean("com.tencent.mobileqq.exist", false)
            val wechatExists = prefs.getBoolean("com.tencent.mm.exist", false)
            val weiboExists = prefs.getBoolean("com.sina.weibo.exist", false)
            if (!qqExists) {
                prefs.edit().putBoolean("com.tencent.mobileqq", true).apply()
            }
            if (!wechatExists) {
                prefs.edit().putBoolean("com.tencent.mm", true).apply()
            }
            if (!weiboExists) {
                prefs.edit().putBoolean("com.sina.weibo", true).apply()
            }

            loadInstalledApps(context)
        }

        /**
         * Builds the cache once: a non-null list counts as already loaded, so callers that need
         * fresh data must set installedApps to null first, as onCreate does. It queries every
         * activity with ACTION_MAIN and CATEGORY_LAUNCHER, so a package with several launcher
         * activities yields one entry per activity.
         */
        private fun loadInstalledApps(context: Context) {
            // avoid to load repeated items
            if (installedApps != null) {
                return
            }

            // Collects packages whose flag, read through SharedPreferenceUtil, is true. This list
            // replaces the stored whitelist JSON at the end, so flagged packages without a
            // launcher activity drop out of it.
            val destPackages = ArrayList<String>()
            installedApps = ArrayList()
            val pm = context.packageManager
            val intent = Intent()
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.action = Intent.ACTION_MAIN
            for (app in pm.queryIntentActivities(intent, 0)) {
                val appInfo = InstalledAppInfoEntity()
                appInfo.appName = app.loadLabel(pm).toString()
                appInfo.packageName = app.activityInfo.packageName
                appInfo.appIcon = app.loadIcon(pm)
                // Pinyin initial
                appInfo.initial = getPinyinInitial(appInfo.appName)

                // Ordering
                if (context.packageName == appInfo.packageName) {
                    // sortId ranks entries: 0 for this app, 1 to 5 for the fixed packages in the
                    // order checked, 6 for a whitelisted package, and 7 for the rest. For example,
                    // a package listed in whiteListPackages but not in the fixed set gets 6.
                    appInfo.sortId = 0
                } else if (context.packageName != "com.melsaro.cleanmaster" &&
                        "com.melsaro.cleanmaster" == appInfo.packageName) {
                    appInfo.sortId = 1
                } else if (context.packageName != "com.melsaro.blockchain" &&
                        "com.melsaro.blockchain" == appInfo.packageName) {
                    appInfo.sortId = 2
                } else if ("com.tencent.mobileqq" == appInfo.packageName) {
                    appInfo.sortId = 3
                } else if ("com.tencent.mm" == appInfo.packageName) {
                    appInfo.sortId = 4
                } else if ("com.sina.weibo" == appInfo.packageName) {
                    appInfo.sortId = 5
                    // White list item
                } else if (whiteListPackages!!.contains(appInfo.packageName)) {
                    // whiteListPackages must already be parsed by initDefaultAppSetting or
                    // onCreate, otherwise the !! throws.
                    appInfo.sortId = 6
                } else {
                    appInfo.sortId = 7
                }

                installedApps!!.add(appInfo)

                if (SharedPreferenceUtil.getBoolean(context, appInfo.packageName, false)) {
                    destPackages.add(appInfo.packageName)
                }
            }

            // save default app settings
            val prefs = context.getSharedPreferences("notification", Context.MODE_PRIVATE)
            // Overwrites the stored whitelist, so after this call the JSON holds exactly the
            // flagged launcher packages, repeated once per launcher activity.
            prefs.edit().putString("notification_selected_app_package", Gson().toJson(destPackages)).apply()

            // Sort
            Collections.sort(installedApps!!)
        }

        /**
         * Defaults must be loaded and the app list cached before the page opens.
         */
        fun prepare(context: Context) {
            // initDefaultAppSetting parses the whitelist that loadInstalledApps dereferences, so
            // it must run before the cache is built and the page opens.
            initDefaultAppSetting(context)

            // open notification clean page.
            openNotificationCleanPage(context)
        }

        /**
         * Returns the lowercase first Latin letter used for grouping, or "#" for an empty name, a
         * leading digit, no usable pinyin token, or a letter outside a to z. Only the first
         * character is converted: a token target "Shang" gives "s", and a name starting with "7"
         * gives "#".
         */
        private fun getPinyinInitial(appName: String): String {
            if (TextUtils.isEmpty(appName)) {
                return "#"
            }
            val lowerName = appName.toLowerCase()
            // Names starting with a digit go to the "#" group
            if (Character.isDigit(lowerName[0])) {
                return "#"
            }

            val hb = HzToPinyinUtils.getInstance()
            val tokens = hb.getTokens(appName.substring(0, 1))
            if (tokens != null && tokens.size > 0 && tokens[0].target.isNotEmpty()) {
                //Use toLowerCase to get pinyin sorting effect
                val indexStrLower = tokens[0].target.substring(0, 1).toLowerCase()
                val cIndex = indexStrLower[0]
                // Only a-z initials are kept, anything else goes to "#"
                return if (cIndex in 'a'..'z') indexStrLower else "#"
            }
            return "#"
        }

        /**
         * Picks the clean page when the notification listener is enabled and the guide page
         * otherwise; a failure to start is only printed. The click event is sent in every case,
         * even when context is null.
         */
        fun openNotificationCleanPage(context: Context?) {
            try {
                if (context != null) {
                    if (NotificationUtil.isNotificationListenerEnabled(context)) {
                        context.startActivity(Intent(context, NotificationCleanActivity::class.java))
                    } else {
                        context.startActivity(Intent(context, NotificationPermGuideActivity::class.java))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // statistic
            ClickStatistic.Builder()
                    .setEventName("notification_management")
                    .setPageId(AbstractStatistic.PageId.feeds_top_icon.toString())
                    .build()
                    .send()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.notification_app_list_title_back_iv -> finish()
        }
    }

    /**
     * Rebuilds the app list synchronously, loading every label and icon before the adapter is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, Color.WHITE)
        setContentView(R.layout.activity_notification_app_list)

        loadingView = findViewById(R.id.notification_app_list_loading_lav)
        // Started here and hidden in onResume, so it shows only until the page first resumes.
        showLoading()

        backIcon = findViewById(R.id.notification_app_list_title_back_iv)
        backIcon?.setOnClickListener(this)

        appListView = findViewById(R.id.notification_installed_app_list_view)
        val layoutManager = LinearLayoutManager(this)
        appListView?.layoutManager = layoutManager
        val dividerItemDecoration = RecyclerViewDivider(
                this,
                1,
                R.color.notification_app_list_view_divider)
        dividerItemDecoration.setDividerColor(R.color.notification_app_list_view_divider)
        // The divider is 0.6dp high, converted to pixels; setMargin receives 66dp in pixels and 0.
        dividerItemDecoration.setDividerHeight(ScreenDisplayUtils.dpToPx(this, 0.6f))
        dividerItemDecoration.setMargin(ScreenDisplayUtils.dpToPx(this, 66f), 0)
        appListView?.addItemDecoration(dividerItemDecoration)
        appListView?.setHasFixedSize(true)

        // Get white list
        val prefs = getSharedPreferences("notification", Context.MODE_PRIVATE)
        val packages = prefs.getString("notification_selected_app_package", "")
        // The whitelist is re-read on every creation, and the cached list is cleared so that
        // loadInstalledApps below rebuilds it with the current apps and whitelist.
        whiteListPackages = if ("" != packages)
            Gson().fromJson<ArrayList<String>>(packages, object : TypeToken<ArrayList<String>>() {}.type) else ArrayList()

        installedApps = null
        loadInstalledApps(this)

        // Simple check
        if (installedApps == null) {
            installedApps = ArrayList()
            Logger.log(TAG, "................................. LIST IS NULL .................................")
        } else {
            // Sort
            Collections.sort(installedApps!!)

            Logger.log(TAG, "................................. LIST SIZE IS " + installedApps!!.size + " .................................")
        }

        // The adapter receives the same list objects held by the companion, which onItemClick
        // later reads by position.
        adapter = InstalledAppAdapter(this, installedApps, whiteListPackages)
        adapter!!.setListener(this)
        appListView?.adapter = adapter

        // statistics
        ExposureStatistic.Builder()
                .setEventName("notification_clean_setting")
                .build()
                .send()
    }

    private fun showLoading() {
        loadingView!!.useHardwareAcceleration()
        loadingView!!.setAnimation("installed_app_list_loading.json")
        loadingView!!.loop(true)
        try {
            // Sets the private field "autoPlay" by reflection. A failure is only printed, and the
            // animation still starts below.
            val f = LottieAnimationView::class.java.getDeclaredField("autoPlay")
            f.isAccessible = true
            f.set(loadingView, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        loadingView!!.playAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()

        hideLoading()
    }

    /**
     * A second call finds loadingView null and does nothing, which matters because both onResume
     * and onDestroy call it.
     */
    private fun hideLoading() {
        if (loadingView != null) {
            loadingView!!.cancelAnimation()
            loadingView!!.visibility = View.GONE
            loadingView = null
        }
    }

    override fun onItemClick(position: Int) {
        // Looks up the tapped row in the companion cache and shows its app name as a toast.
        val info = installedApps!![position]
        ToastManager.show(this, info.appName)
    }

    override fun onItemLongClick(position: Int): Boolean {
        // Always false, so a long press does nothing here.
        return false
    }

    override fun onResume() {
        super.onResume()

        hideLoading()
    }
}
