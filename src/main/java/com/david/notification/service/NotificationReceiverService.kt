/*
 * Tracks the clearable notifications of other apps, groups them by package, cancels them on
 * request and reports each state through EventBus as a NotificationListEvent. All scanning and
 * cancelling run on one HandlerThread: MSG_LIST leads to postListEvent, and MSG_CLEAR leads to
 * cleanNotifications, which ends by queuing MSG_LIST. EventBus requests and listener callbacks
 * only enqueue these messages. cleanRequested links the two paths: a clear request sets it, it
 * mutes listener refreshes while cancelling, and it makes the next postListEvent report
 * STATE_CLEANED instead of rescanning.
 */
package com.david.notification.service

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.support.annotation.RequiresApi
import android.text.TextUtils
import android.widget.Toast

import com.base.common.tools.phone.MiuiUtil
import com.base.common.tools.system.RomUtil
import com.base.common.tools.system.ToastManager
import com.base.config.multiapps.Config
import com.david.notification.util.NotificationCleanUtil
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.melsaro.keepalive.entity.notification.NotificationBean
import com.melsaro.keepalive.entity.notification.NotificationCleanOrListEvent
import com.melsaro.keepalive.entity.notification.NotificationListEvent

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class NotificationReceiverService : NotificationListenerService() {

    companion object {
        private const val TAG = "NLService"
        private const val MSG_LIST = 0
        private const val MSG_CLEAR = 1
        /**
         * Only CLEAR_ACTION is compared in onBackgroundEvent, so any other action value,
         * LIST_ACTION included, triggers a list refresh.
         */
        const val LIST_ACTION = "list"
        const val CLEAR_ACTION = "clear"
        const val STATE_EMPTY = "0"
        const val STATE_HAS_ITEMS = "1"
        const val STATE_CLEANED = "2"

        /**
         * Shared through the companion and set in onCreate; every send uses !!, so messages can
         * only be queued once onCreate has run.
         */
        private var handler: Handler? = null
        /**
         * ignoredPackages applies only on MIUI, before the group-key rewrite; romExcludedPackages
         * only on OPPO or vivo; systemExcludedPackages on every ROM.
         */
        private val ignoredPackages = ArrayList<String>()
        private val romExcludedPackages = ArrayList<String>()
        private val systemExcludedPackages = ArrayList<String>()
        /**
         * Packages listed here skip the MIUI and OPPO/vivo checks but still face the later
         * filters.
         */
        private val whitelistPackages = ArrayList<String>()

        private var isMiui = false
        private var isOppoRom = false
        private var isVivoRom = false

        init {
            ignoredPackages.add("android")
            ignoredPackages.add("ranker_group")
            ignoredPackages.add("com.super.booster")
            ignoredPackages.add("com.save.electricity")
            ignoredPackages.add("com.android.systemui")
            ignoredPackages.add("com.android.bluetooth")
            ignoredPackages.add("com.tencent.mm")
            ignoredPackages.add("com.xiaomi.finddevice")
            ignoredPackages.add("com.xiaomi.market")
            ignoredPackages.add("com.miui.packageinstaller")
            ignoredPackages.add("com.android.updater")
            ignoredPackages.add("com.miui.securitycenter")

            romExcludedPackages.add("android")
            romExcludedPackages.add("ranker_group")
            romExcludedPackages.add("com.android.systemui")
            romExcludedPackages.add("com.android.bluetooth")
            romExcludedPackages.add("com.oppo.market")
            romExcludedPackages.add("com.android.updater")
            romExcludedPackages.add("com.vivo.market")

            systemExcludedPackages.add("android")
            systemExcludedPackages.add("ranker_group")
            systemExcludedPackages.add("com.android.bluetooth")

            isMiui = MiuiUtil.isMiui()
            isOppoRom = RomUtil.isOppo()
            isVivoRom = RomUtil.isVivo()
        }
    }

    var listEvent: NotificationListEvent? = null
    /**
     * Volatile because it is written on the EventBus async thread and read on the handler and
     * listener threads. It stays true until postListEvent reports the clear or cleanNotifications
     * finds nothing to clear.
     */
    @Volatile
    var cleanRequested = false
    /**
     * Key count captured before the first cancel round; it is reported as the cleaned count and
     * added to the stored total.
     */
    var totalToClean = 0
    var statusBarNotifications: Array<StatusBarNotification>? = null
    var noCleanPackages: List<String>? = null
    var notificationCount = 0
    /**
     * Each clear request sets this back to true so totalToClean is captured only once per clear.
     */
    var resetCountPending = true
    var notificationBeans: ArrayList<NotificationBean> = ArrayList()
    @Volatile
    var notificationKeys: ArrayList<String> = ArrayList()
    var groupedPackages: ArrayList<String> = ArrayList()
    private var handlerThread: HandlerThread? = null

    /**
     * notificationCount comes from the latest scan, so a zero count shows a toast, ends the clear
     * request and posts no event. Otherwise each round cancels the known keys and rescans; if 7
     * keys were cancelled and 2 remain, round two targets those 2. The final MSG_LIST reaches
     * postListEvent while cleanRequested is still true.
     */
    private fun cleanNotifications() {
        try {
            if (notificationCount == 0) {
                ToastManager.makeText(applicationContext, "暂无可清理的垃圾消息", Toast.LENGTH_SHORT).show()
                cleanRequested = false
                return
            }
            if (resetCountPending) {
                totalToClean = notificationKeys.size
                resetCountPending = false
            }

            // Cancel and re-scan until nothing is left, at most five rounds
            var attempt = 0
            do {
                attempt++
                cancelNotifications(notificationKeys.toTypedArray())
                collectActiveNotifications()
            } while (notificationKeys.size != 0 && attempt < 5)

            handler!!.sendEmptyMessage(MSG_LIST)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the JSON array stored under notification_selected_app_package and defaults to an
     * empty array when the value is absent. Malformed JSON is caught and, like a null parse
     * result, gives a new empty list, so callers never get null.
     */
    private val loadNoCleanPackages: ArrayList<String>
        get() {
            var packages: ArrayList<String>? = null
            try {
                val prefs = applicationContext
                        .getSharedPreferences("notification", Context.MODE_PRIVATE)
                packages = prefs
                        .getString("notification_selected_app_package", "[]")
                        ?.takeIf { !TextUtils.isEmpty(it) }
                        ?.let { json ->
                            val gson = GsonBuilder().create()
                            gson.fromJson<ArrayList<String>>(json,
                                    object : TypeToken<ArrayList<String>>() {}.type)
                        }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
            return packages ?: ArrayList()
        }

    /**
     * Each clearable entry that passes the ROM, system, user and duplicate filters starts a second
     * pass over the same snapshot. That pass gathers every clearable, titled entry that resolves
     * to the same package. For example, three entries from one app and two from another give two
     * beans, a count of 5 and five keys.
     */
    private fun collectActiveNotifications() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return

        val start = System.currentTimeMillis()
        try {
            statusBarNotifications = activeNotifications
            notificationCount = 0
            notificationBeans.clear()
            // Keys go into a fresh list that is assigned to the volatile notificationKeys only
            // after the loop, so other threads always see a finished list; if the scan throws, the
            // previous list stays.
            val keys = ArrayList<String>()
            groupedPackages.clear()

            statusBarNotifications?.let { notifications ->
                println("==getNotification===length==${notifications.size}")

                for (outer in notifications) {
                    if (!outer.isClearable) continue

                    var outerPackage = outer.packageName
                    if (!whitelistPackages.contains(outerPackage)) {
                        if (isMiui) {
                            if (ignoredPackages.contains(outerPackage)) continue
                            // On MIUI the real package follows "g:" in the group key
                            val groupKey = outer.groupKey
                            outerPackage = groupKey.substring(groupKey.indexOf("g:") + 2)
                        }
                        if ((isOppoRom || isVivoRom)
                                && romExcludedPackages.contains(outerPackage)) continue
                    }
                    if (outerPackage.contains("|") || outerPackage.contains("down")
                            || systemExcludedPackages.contains(outerPackage)) continue
                    if (noCleanPackages?.contains(outerPackage) == true) continue
                    if (groupedPackages.contains(outerPackage)) continue

                    val bean = NotificationBean()
                    bean.setAppPackage(outerPackage)
                    val children = mutableListOf<StatusBarNotification>()

                    for (inner in notifications) {
                        var innerPackage = inner.packageName
                        if (!whitelistPackages.contains(innerPackage)) {
                            if (isMiui) {
                                if (ignoredPackages.contains(innerPackage)) continue
                                val groupKey = inner.groupKey
                                innerPackage = groupKey.substring(groupKey.indexOf("g:") + 2)
                            }
                            if ((isOppoRom || isVivoRom)
                                    && romExcludedPackages.contains(innerPackage)) continue
                        }
                        if (innerPackage.contains("|") || outerPackage.contains("down")
                                || systemExcludedPackages.contains(innerPackage)) continue

                        val sbnExtras = inner.notification.extras
                        var title: String? = null
                        if (sbnExtras != null) {
                            title = sbnExtras.getString("android.title")
                        }
                        if (inner.isClearable && !TextUtils.isEmpty(title)) {
                            // Entries titled GroupSummary are left out of the group, the keys and
                            // the count.
                            if ("GroupSummary" == title) continue
                            if (!TextUtils.isEmpty(innerPackage)
                                    && innerPackage == outerPackage) {
                                children.add(inner)
                                keys.add(inner.key)
                                notificationCount++
                            }
                        }
                    }

                    // An outer package whose entries were all filtered out, for example untitled
                    // ones, gets no bean and is not marked as grouped.
                    if (children.size != 0) {
                        groupedPackages.add(outerPackage)
                        bean.setChildNotificationList(children)
                        notificationBeans.add(bean)
                    }
                }
            }
            notificationKeys = keys
        } catch (e: Exception) {
            e.printStackTrace()
        }
        println("===getNotification===duration==${System.currentTimeMillis() - start}")
    }

    /**
     * Without a pending clear, it reloads the keep list, rescans and posts STATE_HAS_ITEMS or
     * STATE_EMPTY, setting Config.hasJunkNotifications to match. After a clear it skips the
     * rescan: it ends the clear, adds totalToClean to the stored count and posts STATE_CLEANED
     * with the beans from the last rescan in cleanNotifications.
     */
    @Synchronized
    private fun postListEvent() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return

            if (!cleanRequested) {
                noCleanPackages = loadNoCleanPackages
                collectActiveNotifications()
                if (notificationBeans.size != 0) {
                    listEvent = NotificationListEvent(notificationBeans,
                            notificationCount, STATE_HAS_ITEMS)
                    Config.hasJunkNotifications = true
                } else {
                    listEvent = NotificationListEvent(notificationBeans,
                            notificationCount, STATE_EMPTY)
                    Config.hasJunkNotifications = false
                }
            } else {
                cleanRequested = false
                NotificationCleanUtil.addCleanCount(applicationContext, totalToClean)
                listEvent = NotificationListEvent(notificationBeans, totalToClean, STATE_CLEANED)
                Config.hasJunkNotifications = false
            }
            EventBus.getDefault().post(listEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * EventBus calls this on a background thread; it only sets flags and queues work, so scanning
     * and cancelling stay on the handler thread. cleanRequested is set before MSG_CLEAR is queued,
     * which mutes listener refreshes during the cancel.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onBackgroundEvent(event: NotificationCleanOrListEvent) {
        if (CLEAR_ACTION == event.getCleanOrList()) {
            cleanRequested = true
            resetCountPending = true
            handler!!.sendEmptyMessage(MSG_CLEAR)
        } else {
            handler!!.sendEmptyMessage(MSG_LIST)
        }
    }

    /**
     * Starts the worker thread that backs the handler, then queues an initial MSG_LIST so a list
     * event is posted when the service starts.
     */
    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        val thread = HandlerThread("NotificationServiceThread")
        thread.start()
        handlerThread = thread
        handler = object : Handler(thread.looper) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MSG_LIST -> postListEvent()
                    MSG_CLEAR -> cleanNotifications()
                }
            }
        }
        handler?.sendEmptyMessage(MSG_LIST)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        handlerThread?.quitSafely()
    }

    /**
     * Queues a rescan only for a notification that could join a group: outside a clear, clearable,
     * not yet tracked, titled and posted by an app other than this one.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return

        if (!cleanRequested && sbn.isClearable &&
                !notificationKeys.contains(sbn.key) &&
                !TextUtils.isEmpty(sbn.notification.extras.getString("android.title"))) {

            val posted = sbn.packageName
            if (!TextUtils.isEmpty(posted) && !posted.equals(packageName, true)) {
                handler!!.sendEmptyMessage(MSG_LIST)
            }
        }
    }

    /**
     * Rescans only when a tracked key disappears outside a clear; removals caused by
     * cleanNotifications are ignored because that method rescans itself.
     */
    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return

        if (!cleanRequested && notificationKeys.contains(sbn.key)) {
            val removed = sbn.packageName
            if (!TextUtils.isEmpty(removed) && !removed.equals(packageName, true)) {
                handler!!.sendEmptyMessage(MSG_LIST)
            }
        }
    }
}
