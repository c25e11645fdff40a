/*
 * A splash screen that, after a 300 ms delay, does one of two things. It sends a first-time user
 * to the permission page, or it checks the runtime permissions and then shows a splash ad before
 * opening HomeActivity. The path goes from onCreate to checkPermissionsAndProceed. From there it
 * goes either to startupFlow (the ad plus enqueued start work) or straight to
 * toHomeActivity(false). The ad request's callback calls toHomeActivity(true). toHomeActivity
 * passes on the launch intent's data and finishes the splash. onStop and onDestroy update the
 * shared Config splash flags, and onDestroy also drops the pending delayed callbacks.
 */
package com.ralrobex.filemanager.splash

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager
import com.ad.session.splash.SimpleSplashAdRequest
import com.ad.session.splash.SplashSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.arouterconfig.ARouterPath
import com.base.config.multiapps.Config
import com.ralrobex.clean.filemanager.util.FrequencyUtil
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.host.HomeActivity
import com.ralrobex.filemanager.service.GarbageService
import com.ralrobex.filemanager.service.SerManager
import com.ralrobex.filemanager.task.start.AppStartTaskService
import com.core.utils.SpUtil
import com.system.wallpaper.SystemWallpaper
import com.system.wallpaper.SystemWallpaperManager
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

@Route(path = "/app/page/splash")
class SplashActivity : AppCompatActivity() {

    /**
     * Checked and requested as one set, so all of them must be held for the ad path to run.
     */
    private val permissions =
        arrayOf(
            Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    /**
     * Holds the 300 ms permission step, so onDestroy can cancel it if the splash goes away first.
     */
    val handler: Handler = Handler()

    private fun showSplashAd() {
        // The lambda given to the request is the only route here that opens HomeActivity with
        // true.
        val request = SimpleSplashAdRequest {
            toHomeActivity(true)
        }
        SplashSession.Builder()
            .setActivity(this)
            .setRequest(request)
            .setDefaultBackground(R.drawable.transparent)
            .setContainerId(R.id.container)
            .build()
            .connect()
    }

    private fun startupFlow() {
        showSplashAd()
        // Start work is enqueued only when the permissions are already held or have just been
        // granted.
        AppStartTaskService.enqueueUdifWork(this)
    }

    private fun checkPermissionsAndProceed() {
        // The whole list is asked for as one permission group.
        val hasPermission: Boolean = AndPermission.hasPermissions(this, permissions)
        if (hasPermission) {
            startupFlow()
        } else if (FrequencyUtil.isAllowed("splash_permission_check")) {
            AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(object : Action<List<String>> {
                    override fun onAction(permissions: List<String>?) {
                        startupFlow()
                    }
                })
                .onDenied(object : Action<List<String>> {
                    override fun onAction(permissions: List<String>?) {
                        // On denial there is no ad and no start work; the app goes home with
                        // false.
                        toHomeActivity(false)
                    }
                })
                .start()
        } else {
            toHomeActivity(false)
        }
    }

    private fun toHomeActivity(hasPermission: Boolean) {
        var intent = Intent(this, HomeActivity::class.java)
        // The "DATA" extra tells HomeActivity whether the permission check succeeded.
        intent.putExtra("DATA", hasPermission)
        // Passes on any URI the splash was launched with, so HomeActivity receives it.
        intent.data = getIntent()?.data
        startActivity(intent)
        // Finishing removes the splash, so Back from HomeActivity does not return to it.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) //透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) //透明导航栏
        setContentView(R.layout.activity_splash)
        handler.postDelayed({
            // The flag defaults to true and is cleared before navigating, so only the very first
            // launch goes to the permission page.
            if (SpUtil.getBoolean("isFirst", true)) { //首次启动进入权限引导页
                SpUtil.putBoolean("isFirst", false)
                ARouter.getInstance()
                    .build("/app/page/permission")
                    .withString(
                        ARouterPath.AppModule.PAGE_PERMISSION.requestTypeKey,
                        ARouterPath.AppModule.PAGE_PERMISSION.firstRequestKey
                    )
                    .navigation(this@SplashActivity)
                // The splash finishes here without a permission check or ad; the permission page
                // handles the next step.
                finish()
            } else {
                checkPermissionsAndProceed()
            }
        }, 300)
        // Not on handler: the splash usually finishes before this runs, and the service still
        // starts.
        Handler().postDelayed({
            GarbageService.start()
        }, 1000)
        SystemWallpaperManager.generateSystemWallpaper(applicationContext)
        SystemWallpaper.saveScaleSetting(applicationContext, false)
        SerManager.doNothing()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        // Marks the splash as stopped and no longer showing in the shared Config.
        Config.splashStopped = true
        Config.splashShowing = false
        super.onStop()
    }

    override fun onDestroy() {
        // Marks the splash as destroyed and clears the stopped flag set in onStop.
        Config.splashDestroyed = true
        Config.splashStopped = false
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()

    }


}
