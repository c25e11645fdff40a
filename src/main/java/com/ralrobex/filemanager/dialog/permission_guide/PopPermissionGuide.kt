/*
 * Shows a dialog that cannot be dismissed by touching outside it or pressing back, and guides the
 * user toward granting usage access. It plays a bundled HTML page in a WebView and counts down
 * from the view model's time using a main-thread handler. Tapping the seconds text checks
 * usage-stats access and, if it is missing, opens the system settings screen and notifies
 * settingListener. The binding is lateinit, so initBinding must run before initPage, updatePage or
 * any countdown tick. onDismiss cancels the pending ticks before it tears down the WebView and
 * unbinds.
 */
package com.ralrobex.filemanager.dialog.permission_guide

import android.Manifest
import android.app.usage.UsageStatsManager
import android.arch.lifecycle.ViewModelProviders
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.support.annotation.RequiresApi
import android.support.v4.app.FragmentManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import com.base.common.tools.system.ToastManager
import com.ralrobex.filemanager.BR
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.PopPermissionGuideBinding
import com.core.base.BaseWin

class PopPermissionGuide : BaseWin() {

    /**
     * Holds the remaining seconds; it is assigned in initPage, so startCountdown and updatePage
     * must not run before that.
     */
    private  lateinit var viewModel: PopPermissionGuideVM
    var settingListener: GoToSetting? = null
    /**
     * onRequestPermissionsResult looks up entries here by the position of each grant result, so
     * the order of this array decides which name the toast reports.
     */
    var permissions:Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private lateinit var binding: PopPermissionGuideBinding
    /**
     * Ticks run on the UI thread, so they can write to the binding directly.
     */
    var handler = Handler(Looper.getMainLooper())

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    fun checkUsageAccess(){
        context?.let {
            if (!hasUsageAccess(it)){
                startUsageAccessSettings(it)
                settingListener?.onSettingRequired()
            }
        }
    }

    interface GoToSetting{
        fun onSettingRequired()
    }

    override fun initBinding(view: View) {
        binding = DataBindingUtil.bind(view)!!
    }

    override fun initPage() {
        // Together with the key listener below, this leaves closing the dialog to code.
        dialog.setCanceledOnTouchOutside(false)
        // Swallow the back key so the guide cannot be dismissed with it
        dialog.setOnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        viewModel = ViewModelProviders.of(this).get(PopPermissionGuideVM::class.java)
        binding.secondsText.setOnClickListener {
            // API 22 is LOLLIPOP_MR1, which meets the RequiresApi level of checkUsageAccess.
            if (Build.VERSION.SDK_INT >= 22) {
                checkUsageAccess()
            }
        }

        applyScreenRatioLayout()
        // The first decrement happens one second after the page is set up.
        startCountdown()

        // onDismiss turns JavaScript off again before it destroys the view.
        binding.tipsWebView.settings.setJavaScriptEnabled(true)
        binding.tipsWebView.setWebChromeClient(object : WebChromeClient(){

        });

        binding.tipsWebView.setWebViewClient(object : WebViewClient(){
        })
        binding.tipsWebView.loadUrl("file:///android_asset/anim/notification_listener/demo.html")

    }

    override fun layoutId() = R.layout.pop_permission_guide

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancels pending countdown ticks first, so that no tick writes to a binding that is
        // unbound below.
        handler.removeCallbacksAndMessages(null)
        val webView = binding.tipsWebView
        val parent = webView.getParent() as ViewGroup
        // The WebView is detached from its parent before destroy is called.
        parent.removeView(webView)
        webView.stopLoading()
        webView.getSettings().setJavaScriptEnabled(false)
        webView.clearHistory()
        webView.removeAllViews()
        webView.destroy()
        binding!!.unbind()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // For request code 200, permissionCount advances with every result. With results
            // [granted, denied, granted], index 1 is reached while denied, so READ_PHONE_STATE is
            // toasted, but only when a rationale should be shown.
            200 -> if (grantResults.isNotEmpty()) {
                var permissionCount = 0
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        if (shouldShowRequestPermissionRationale(this.permissions[permissionCount])) {
                            ToastManager.show(
                                context,
                                this.permissions[permissionCount] + "未被允许"
                            )
                        }
                    }
                    permissionCount++
                }
            }
        }
    }

    @Throws(Exception::class)
    fun show2(manager: FragmentManager?): PopPermissionGuide {
        // A null manager raises an exception instead of showing the dialog; the class name serves
        // as the fragment tag, and returning this allows chaining.
        manager ?: throw Exception("FragmentManager must not be null!")
        super.show(manager, PopPermissionGuide::class.java.name)
        return this
    }

    /**
     * Check whether the usage access setting for the app is granted.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    fun hasUsageAccess(context: Context): Boolean {
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

        val now = System.currentTimeMillis()
        // Queries daily stats for the last 60000 ms; an empty list is taken to mean that access
        // has not been granted.
        val usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 60000, now)
        return !usageStatsList.isEmpty()
    }

    //显示usage的操作界面
    fun startUsageAccessSettings(context: Context) {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        // NEW_TASK lets a non-activity context start the screen; if no activity handles the
        // intent, the stack trace is printed and nothing else happens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun updatePage() {
        binding.setVariable(BR.guideVm, viewModel)
    }

    fun startCountdown() {
        // Starting from 5, ticks land at 1 to 5 seconds; the fifth sets time to 0, and the loop
        // stops re-posting.
        handler.postDelayed({
            viewModel.time -= 1
            binding.setVariable(BR.guideVm, viewModel)
            if (viewModel.time > 0){
                startCountdown()
            }
        }, 1000)
    }
}
