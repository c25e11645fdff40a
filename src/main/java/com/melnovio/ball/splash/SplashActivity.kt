/*
 * Launch screen that decides, in order, whether to show the privacy dialog and whether to request
 * permissions, then hands off to GameActivity. onCreate branches on Config.e: only the value "-1"
 * goes through showPrivacyDialog, which falls through to proceed once consent is stored or already
 * present. proceed runs checkPermissions, and every branch there ends in toHomeActivity, which
 * starts GameActivity and finishes this screen so the splash does not stay on the back stack.
 * onStop and onDestroy write Config flags.
 */
package com.melnovio.ball.splash

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager
import com.ad.session.splash.SimpleSplashAdRequest
import com.ad.session.splash.SplashSession
import com.base.common.tools.sp.SharedPreferenceUtil
import com.base.config.multiapps.Config
import com.ralrobex.clean.filemanager.util.FrequencyUtil
import com.ralrobex.filemanager.app.MyApplication
import com.ralrobex.filemanager.dialog.PrivacyAgreementDialog
import com.ralrobex.filemanager.task.start.AppStartTaskService
import com.melnovio.ball.R
import com.melnovio.ball.tabs.game.GameActivity
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

class SplashActivity : AppCompatActivity() {

    /**
     * This array is checked and requested as one group; AppStartTaskService is enqueued only when
     * the check passes or when the request's first Action fires.
     */
    private val permissions = arrayOf(
        Manifest.permission.INTERNET,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    val handler = Handler()
    var privacyAgreementDialog: PrivacyAgreementDialog? = null

    /**
     * Builds a splash ad session shown in R.id.container; its overridden a() calls
     * toHomeActivity(true), the only call here that puts true into the DATA extra.
     */
    private fun showSplashAd() {
        SplashSession.Builder()
            .a(this)
            .a(object : SimpleSplashAdRequest() {
                override fun a() {
                    toHomeActivity(true)
                }
            })
            .b(R.drawable.transparent)
            .a(R.id.container)
            .a().connect()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /** full screen with translucent status and navigation bars */
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        setContentView(R.layout.activity_splash)

        // Any value other than "-1" skips the consent dialog and goes straight to the permission
        // step.
        if (Config.e == "-1") {
            showPrivacyDialog()
        }else {
            proceed()
        }
    }

    private fun proceed() {
        checkPermissions()
    }

    private fun startAppTask() {
        AppStartTaskService.enqueueUdifWork(this)
    }

    private fun checkPermissions() {
        if (AndPermission.a(this, permissions)) {
            startAppTask()
            toHomeActivity(false)
        } else {
            // When FrequencyUtil.a returns false for this key, no prompt is shown and the user
            // moves on without the start task being enqueued.
            val checkPermission = FrequencyUtil.a("splash_permission_check")
            if (checkPermission) {
                AndPermission.a(this)
                    .b()
                    .a(permissions)
                    .a(object : Action<List<String>> {
                        override fun a(permissions: List<String>?) {
                            startAppTask()
                            toHomeActivity(false)
                        }
                    }).b(object : Action<List<String>> {
                        // Unlike the first Action, this one goes home without enqueuing the start
                        // task.
                        override fun a(permissions: List<String>?) {
                            toHomeActivity(false)
                        }
                    }).start()
            } else {
                toHomeActivity(false)
            }
        }
    }

    private fun showPrivacyDialog() {
        val agreePrivacy =
            SharedPreferenceUtil.a(MyApplication.getInstance(), "user_agree_private_privileges", false)
        if (!agreePrivacy) {
            // Dismisses a dialog still showing from an earlier call so a second call does not
            // stack two consent dialogs; dismissAllowingStateLoss avoids an exception if state was
            // already saved.
            if (privacyAgreementDialog != null && privacyAgreementDialog!!.dialog != null && privacyAgreementDialog!!.dialog.isShowing) {
                privacyAgreementDialog!!.dismissAllowingStateLoss()
            }
            privacyAgreementDialog = PrivacyAgreementDialog()
            privacyAgreementDialog!!.show(supportFragmentManager, "PrivacyPrivilegesDialog")
            privacyAgreementDialog!!.setListener(object: PrivacyAgreementDialog.OnAgreeBtnClickListener{
                override fun onAgree() {
                    // Consent is persisted before proceeding, so later launches read true and skip
                    // the dialog.
                    SharedPreferenceUtil.b(MyApplication.getInstance(), "user_agree_private_privileges", true)
                    proceed()
                }

            })
        } else {
            proceed()
        }
    }

    private fun toHomeActivity(isFromSplash: Boolean) {
        val mainIntent = Intent(this@SplashActivity, GameActivity::class.java)
        mainIntent.putExtra("DATA", isFromSplash)
        // Forwards the launch URI, if any, so GameActivity receives the same data this activity
        // was started with.
        mainIntent.data = intent?.data
        startActivity(mainIntent)
        finish()
    }

    override fun onDestroy() {
        Config.pb = true
        Config.qb = false
        super.onDestroy()
    }

    /**
     * onStop runs before onDestroy, so qb is set true here and then reset to false when the
     * activity is destroyed.
     */
    override fun onStop() {
        Config.qb = true
        Config.o = false
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }
}
