/*
 * Wraps ARouter and plain Android intents for opening activities, through a lazily created,
 * process-wide singleton. Callers get the instance from getInstance, call init once with the
 * Application, and then use the navigate variants. These build an ARouter Postcard from a route
 * path, attach page and stats parcelables under fixed extra keys and Intent flags when given, and
 * launch it. The other starters skip routing: one fires an implicit intent whose action is the
 * package name joined to a path, and the other targets an explicit class in the caller's own
 * package.
 */
package com.base.arouterconfig

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.base.config.multiapps.params.PageParams
import com.base.config.multiapps.params.StatsParams

/**
 * 页面导航功能
 *
 */
class ARouterManager {

    companion object {
        /**
         * Volatile so that a thread reading a non-null reference also sees a fully constructed
         * manager in the double-checked lock below.
         */
        @Volatile
        private var instance: ARouterManager? = null
        private val instanceOrNull: ARouterManager?
            get() {
                return instance
            }

        private fun setInstance(arouterManager: ARouterManager) {
            instance = arouterManager
        }

        @JvmStatic
        fun getInstance(): ARouterManager {
                // The unlocked check avoids taking the monitor once the instance exists. The
                // second check inside the lock stops two racing threads from each creating a
                // manager.
                if (instanceOrNull == null) {
                    synchronized(ARouterManager::class.java) {
                        if (instanceOrNull == null) {
                            setInstance(ARouterManager())
                        }
                    }
                }
                return instanceOrNull!!
            }

        /**
         * Sentinel meaning "leave Intent flags untouched". Because it is compared by equality, a
         * caller can never request the flag value -1 itself.
         */
        const val noFlags: Int = -1
        /**
         * Receiving activities read the parcelables under these keys, so renaming them breaks
         * every page that reads these extras.
         */
        const val extraPageParams = "EXTRA_PAGE_PARAMS"
        const val extraStatsParams = "EXTRA_STATS_PARAMS"
    }

    /**
     * 打开app的activity
     */
    fun startForResult(
        activity: Activity,
        path: String,
        requestCode: Int,
    ) {
        val packageName = activity.packageName
        // The action is the package name, a dot and the path, so package a.b with path OPEN gives
        // action a.b.OPEN. An activity must declare that action in an intent filter, or the start
        // throws ActivityNotFoundException.
        val intent = Intent(packageName + "." + path)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Aroute框架初始化
     */
    fun init(application: Application?) {
        // Must run before any navigate call, since each navigate variant goes through
        // ARouter.getInstance().build.
        ARouter.init(application)
    }

    /**
     * 启动目标页面activity
     * @param path 目标页面路由
     */
    fun navigate(path: String?) {
        ARouter.getInstance().build(path)
            .navigation();
    }

    /**
     * 启动目标页面activity
     * @param path 目标页面路由
     * @param statsParams 统计参数
     */
    fun navigate(
        path: String?,
        statsParams: StatsParams?,
    ) {
        // Delegates with null page params and noFlags, so only the stats params reach the target.
        navigate(path, null, statsParams, noFlags)
    }

    /**
     * 跳转一个Activity
     *
     * @param path 跳转地址
     * @param pageParams 页面参数, 用于页面activity接收
     * @param statsParams 统计参数
     * @param flags Intent flags, 为 [noFlags] 时不设置
     */
    @JvmOverloads
    fun navigate(
        path: String?,
        pageParams: PageParams?,
        statsParams: StatsParams? = null,
        flags: Int = noFlags
    ) {
        // Java callers also get two- and three-argument forms from @JvmOverloads, which fill
        // statsParams with null and flags with noFlags. Each optional piece is attached only when
        // present, so a null argument leaves its key absent from the extras.
        val postcard: Postcard = ARouter.getInstance().build(path)
        if (pageParams != null) {
            postcard.withParcelable(
                extraPageParams,
                pageParams
            )
        }
        if (statsParams != null) {
            postcard.withParcelable(
                extraStatsParams,
                statsParams
            )
        }
        if (flags != noFlags) {
            postcard.withFlags(flags)
        }
        // No Activity or request code is passed, so no result comes back to the caller.
        postcard.navigation()
    }

    /**
     * 跳转一个Activity
     *
     * @param path 跳转地址
     * @param activity 上个页面的activity
     * @param pageParams 页面参数, 用于页面activity接收
     * @param statsParams 统计参数
     * @param flags Intent flags, 为 [noFlags] 时不设置
     * @param requestCode 请求码
     */
    fun navigate(
        activity: Activity?,
        path: String?,
        pageParams: PageParams?,
        statsParams: StatsParams?,
        flags: Int,
        requestCode: Int
    ) {
        val postcard: Postcard = ARouter.getInstance().build(path)
        if (pageParams != null) {
            postcard.withParcelable(
                extraPageParams,
                pageParams
            )
        }
        if (statsParams != null) {
            postcard.withParcelable(
                extraStatsParams,
                statsParams
            )
        }
        if (flags != noFlags) {
            postcard.withFlags(flags)
        }
        // Passing the activity and request code lets the target's result return to that activity's
        // onActivityResult.
        postcard.navigation(activity,requestCode)
    }

    fun navigateForResult(activity: Activity, path: String?, requestCode: Int) {
        // Same launch as the full variant above, but with no extras and no flags.
        ARouter.getInstance().build(path).navigation(activity, requestCode)
    }

    /**
     * 启动android intent跳转
     * @param cls app内 Activity的类名
     */
    fun startComponent(context: Context,cls: String) {
        val intent = Intent()
        // The component is built from the caller's own package name, so cls must be the fully
        // qualified class name of an activity declared in this app. No route lookup is involved.
        intent.component = ComponentName(context.packageName, cls)
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity for this start
        // to succeed.
        context.startActivity(intent)
    }
}
