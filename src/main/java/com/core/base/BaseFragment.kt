/*
 * Base fragment that inflates layoutId(), passes the view to initBinding, then runs initViewModel
 * and finally initBundle, initPage, initData and updatePage. These last four run at once in
 * onViewCreated or, when lazyInit() returns true, on the first onResume after each view creation.
 * It subscribes a string handler to the bus in onCreate, routing REFRESH_ALL to updatePage and
 * REFRESH_LOCAL to refreshByMsg, and unsubscribes in onDestroy. Page statistics follow
 * onCreateView, onPause, onResume and onDestroy.
 */
package com.core.base

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralrobex.clean.filemanager.util.RxBus.Callback
import com.ralrobex.clean.filemanager.util.RxBus.RxBus
import com.ralrobex.filemanager.AppContext
import com.ralrobex.filemanager.event.MessageEvent
import com.melsaro.keepalive.common.QKStats

abstract class BaseFragment : Fragment() {

    /**
     * True until the first onResume after a view is created; onDestroyView sets it back so a
     * recreated view runs the lazy setup again.
     */
    private var isFirstInit: Boolean = true
    /**
     * Saved state captured in onViewCreated, so the deferred lazy setup receives the same bundle.
     */
    private var lazySavedState: Bundle? = null
    var TAG: String = javaClass.simpleName

    override fun getContext(): Context? {

        // Because of this fallback, the context?.apply calls below still run after detach, using
        // the application context.
        return super.getContext() ?: AppContext.getApplication()
    }

    var callback: Callback<String> = object : Callback<String>() {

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rxBus = RxBus.getInstance()

        rxBus.subscribeMain(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(layoutId(), container, false)
        initBinding(view)

        QKStats.startPage(view.context, javaClass.simpleName)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        isFirstInit = true
    }

    override fun onDestroy() {

        // Unsubscribes before super.onDestroy and destroy(), so no bus event reaches a fragment
        // whose cleanup has started.
        RxBus.getInstance().unsubscribe(this)
        super.onDestroy()
        destroy()

        context?.apply {

            QKStats.endPage(this, this@BaseFragment.javaClass.simpleName)
        }
    }

    override fun onPause() {
        super.onPause()

        val currContext = context

        currContext?.apply {

            QKStats.pauseStats(this, this@BaseFragment.javaClass.simpleName)
        }
    }

    override fun onResume() {
        super.onResume()

        if (isFirstInit) {
            // Cleared before setup runs, so later resumes of the same view skip it.
            isFirstInit = false

            // The lazy path runs the same setup steps as onViewCreated, deferred to here.
            if (lazyInit()) {

                initBundle(lazySavedState)
                initPage()
                initData()
                updatePage()
            }
        }

        val currContext = context

        currContext?.apply {

            QKStats.resumeStats(this, this@BaseFragment.javaClass.simpleName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViewModel runs on both paths before any setup, so lazy subclasses already have their
        // view model when onResume runs the deferred steps.
        initViewModel()
        lazySavedState = savedInstanceState

        if (!lazyInit()) {

            initBundle(savedInstanceState)
            initPage()
            initData()
            updatePage()
        }
    }

    open fun destroy() {

    }

    abstract fun layoutId(): Int

    open fun initData() {

    }

    abstract fun initPage()

    abstract fun updatePage()

    abstract fun initViewModel()

    abstract fun initBinding(view: View)

    /**
     * 是否懒加载
     */
    open fun lazyInit(): Boolean {

        return false
    }

    open fun initBundle(savedInstanceState: Bundle?) {

    }

    open fun refreshByMsg(msgType: String) {

    }

    companion object {
        val EVENT_REFRESH = MessageEvent()
    }
}
