/*
 * A DialogFragment base that inflates a subclass layout, hands the view to initBinding, and then
 * runs initPage followed by updatePage. That init runs in onActivityCreated, or, when lazyInit
 * returns true, on the first onResume after each view creation. The window helpers restyle the
 * dialog as a bottom sheet, a centred box, a screen-ratio box or a full screen. The ?.let helpers
 * do nothing without a dialog, while applyScreenRatioLayout and fullScreenParams throw. Exceptions
 * from show and dismiss are caught, and a registered listener hears each dismissal.
 */
package com.core.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.base.common.tools.system.AndroidUtil
import com.ralrobex.filemanager.R
import com.core.auxiliary.LogUtil

abstract class BaseWin : DialogFragment() {

    /**
     * It is true on creation and set back to true in onDestroyView, so the lazy path in onResume
     * runs once per view instance, not on every resume.
     */
    var needInit = true

    /**
     * It is filled by initWidth and read only by the centred layouts. A 1080 px screen gives 1080
     * - 1080*72/375 = 1080 - 207 = 873 in integer math.
     */
    var width = 0
    var height = 0


    /**
     * 使window在屏幕底部
     */
    fun shareParams(animStyle: Int = 0) {
        dialog?.let {
            val win = it.window!!
            val params = win.attributes
            // An animStyle of 0 leaves the window's current animation unchanged.
            if (animStyle != 0) {
                params.windowAnimations = animStyle
            }
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            win.setBackgroundDrawableResource(android.R.color.transparent)
            win.attributes = params
        }
    }

    override fun dismiss() {
        // Any exception from the base dismiss is caught and ignored.
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // On the eager path initPage runs here, after onCreateView has bound the view. onResume
        // then skips init, because lazyInit is false there too.
        if (!lazyInit()) {
            initPage()
            updatePage()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWidth()
    }

    fun initWidth() {
        // The width set here is overwritten below. The height keeps WRAP_CONTENT.
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        val screenWidth = AndroidUtil.getScreenWidth(activity)
        this.width = screenWidth - screenWidth * 72 / 375
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature is requested before any content is set, which requestFeature
        // requires.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    abstract fun layoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without attaching it. initBinding runs before onActivityCreated, so
        // bindings exist before initPage.
        val view = inflater.inflate(layoutId(), container, false)
        initBinding(view)
        return view
    }

    /**
     * Subclasses return true to defer initPage and updatePage to onResume.
     */
    open fun lazyInit(): Boolean = false

    abstract fun initBinding(view: View)
    abstract fun initPage()
    abstract fun updatePage()

    override fun onDestroy() {
        super.onDestroy()
        destroy()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        needInit = true
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener, if set, is told on each dismissal.
        dismissListener?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the check, so with lazyInit false this only consumes the
        // flag.
        if (needInit) {
            needInit = false
            if (lazyInit()) {
                initPage()
                updatePage()
            }
        }
    }

    fun emptyHook() {}

    /**
     * 使window居中显示
     */
    fun applyCenterLayout() {
        dialog?.let {
            val win = it.window!!
            val params = win.attributes
            params.gravity = Gravity.CENTER
            params.width = width
            params.height = height
            win.setBackgroundDrawableResource(android.R.color.transparent)
            win.attributes = params
        }
    }

    /**
     * 使window居中显示，带弹出动画
     */
    fun applyCenterAnimLayout() {
        dialog?.let {
            val win = it.window!!
            val params = win.attributes
            // The animation is set on the copied attributes and takes effect only when they are
            // written back below.
            params.windowAnimations = R.style.PopAnimation

            params.gravity = Gravity.CENTER
            params.width = width
            params.height = height
            win.setBackgroundDrawableResource(android.R.color.transparent)
            win.attributes = params
        }
    }

    /**
     * 使window居中显示，宽高按屏幕比例计算
     */
    fun applyScreenRatioLayout() {
        val height = AndroidUtil.getScreenHeight(activity)
        // Unlike the centred helpers, this one throws if the dialog is not created yet.
        val win = dialog!!.window!!
        val params = win.attributes
        params.windowAnimations = R.style.PopAnimation

        params.gravity = Gravity.CENTER
        // The local height shadows the property. Width follows the screen width: 1080 by 1920
        // gives 756 by 768.
        params.width = (AndroidUtil.getScreenWidth(activity) * 0.7).toInt()
        params.height = (height * 0.4).toInt()
        win.setBackgroundDrawableResource(android.R.color.transparent)
        win.attributes = params
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            // The failure is only logged, so the dialog may simply not appear.
            LogUtil.e(e.message)
        }
    }

    open fun destroy() {
    }

    /**
     * 弹窗关闭监听
     */
    private var dismissListener: DismissListener? = null
    /**
     * It returns this so the call can be chained.
     */
    fun setDismissListener(dismissListener: DismissListener): BaseWin {
        this.dismissListener = dismissListener
        return this
    }

    interface DismissListener {
        fun dismiss()
    }

    /**
     * 设置全屏
     *
     * @param enableKeyBack 是否使用透明背景
     */
    fun fullScreenParams(enableKeyBack: Boolean = true) {
        // It throws if the dialog or its window is absent.
        val win = dialog!!.window!!
        val params = win.attributes

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            win.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            win.statusBarColor = Color.parseColor("#1A000000")
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This assignment replaces the LAYOUT_STABLE value set above, so on M and later
                // only the light status bar flag remains.
                win.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        params.windowAnimations = R.style.PopAnimation
        params.gravity = Gravity.CENTER
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        if (enableKeyBack)
            win.setBackgroundDrawableResource(android.R.color.transparent)
        win.attributes = params
    }

}
