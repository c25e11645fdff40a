/*
 * Base activity that sets up a data-binding layout and a view model in a fixed startup order, and
 * listens on an event bus for refresh messages. onCreate subscribes the shared string callback,
 * then runs beforeBinding, initBinding, initViewModel, initPage, initData and updatePage.
 * Subclasses can therefore rely on binding existing before viewModel, and on both existing before
 * initPage. Page statistics are started, paused, resumed and ended alongside the lifecycle.
 * onDestroy unsubscribes from the bus before calling the subclass destroy hook.
 */
package com.core.base

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import com.ralrobex.clean.filemanager.util.RxBus.Callback
import com.ralrobex.clean.filemanager.util.RxBus.RxBus
import com.ralrobex.filemanager.AppContext
import com.ralrobex.filemanager.R
import com.melsaro.keepalive.common.QKStats

abstract class BaseActivity<BVD : BaseViewModel, BD : ViewDataBinding> : AppCompatActivity() {

    /**
     * Cached platform status bar background view, looked up on the first layout pass in
     * initStatusBar.
     */
    var mStatusBarView: View? = null
    var TAG: String = javaClass.simpleName
    lateinit var viewModel: BVD
    lateinit var binding: BD

    /**
     * Shared bus handler: null or empty messages are ignored, REFRESH_ALL reruns updatePage and
     * REFRESH_LOCAL is passed to refreshByMsg; any other string is dropped.
     */
    var callback = object : Callback<String>() {

        override fun onEvent(s: String?) {

            if (s.isNullOrEmpty()) {
                return
            }

            if (s == "REFRESH_ALL") {

                updatePage()
            } else if (s == "REFRESH_LOCAL") {

                refreshByMsg(s)
            }
        }
    }

    override fun getBaseContext(): Context? {

        // Falls back to the application context while the activity's own base context is still
        // null.
        return super.getBaseContext() ?: AppContext.getApplication()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Subscribes before super.onCreate so events delivered during the rest of setup already
        // reach callback; the matching unsubscribe is in onDestroy.
        RxBus.getInstance().subscribeMain(this, callback)
        super.onCreate(savedInstanceState)

        beforeBinding()
        binding = initBinding()
        viewModel = initViewModel()
        initPage()

        initData()

        updatePage()

        QKStats.startPage(this, javaClass.simpleName)
    }

    fun initBinding(): BD {

        // The cast to BD is unchecked, so if layout() yields a different binding type, the failure
        // appears only where binding is later used as BD.
        return DataBindingUtil.setContentView(this, layout()) as BD
    }

    fun initStatusBar() {
        // On API 21 and up, content is laid out behind the status bar and the window draws the bar
        // background itself.
        if (Build.VERSION.SDK_INT >= 21) {
            window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        }

        if (isLightMode()) {

            try {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    val window = window

                    // This assignment replaces the visibility flags set above rather than adding
                    // to them, leaving only the light status bar flag.
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            } catch (e:Exception) {

                e.printStackTrace()
            }
        }

        // A non-zero background resource takes precedence over statusBarColor; because the default
        // returns a drawable, a subclass must return 0 here for its statusBarColor to take effect.
        if (statusBarBackgroundResource() != 0) {
            window.decorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    if (mStatusBarView == null) {
                        // Finds the platform's status bar background view by its framework id
                        // name; if no view is found, no background is set.
                        val id = resources.getIdentifier("statusBarBackground", "id", "android")
                        mStatusBarView = window.findViewById(id)
                    }
                    if (mStatusBarView != null) {
                        mStatusBarView?.setBackgroundResource(statusBarBackgroundResource())
                    }
                    // The listener removes itself after the first layout change, so the lookup and
                    // background run only once.
                    window.decorView.removeOnLayoutChangeListener(this)

                }
            })
        } else if (statusBarColor() != 0) {
            if (Build.VERSION.SDK_INT >= 21) {
                window.statusBarColor = statusBarColor()
            }
        }
    }

    abstract fun layout(): Int

    abstract fun initData()

    abstract fun initPage()

    abstract fun updatePage()

    abstract fun initViewModel(): BVD

    open fun isLightMode(): Boolean {

        return false
    }

    open fun beforeBinding() {

    }

    open fun statusBarBackgroundResource(): Int {

        return R.drawable.bg_base_status_bar
    }

    open fun statusBarColor(): Int {

        return 0
    }

    @Suppress("VIRTUAL_MEMBER_HIDDEN")
    open fun destroy() {

    }

    open fun refreshByMsg(msgType: String) {

    }

    override fun onDestroy() {
        super.onDestroy()

        // Stats end and bus unsubscription happen before destroy(), so subclass cleanup no longer
        // receives bus events.
        QKStats.endPage(this, javaClass.simpleName)

        RxBus.getInstance().unsubscribe(this)
        destroy()
    }

    override fun onPause() {
        super.onPause()

        QKStats.pauseStats(this, javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()

        QKStats.resumeStats(this, javaClass.simpleName)
    }

}
