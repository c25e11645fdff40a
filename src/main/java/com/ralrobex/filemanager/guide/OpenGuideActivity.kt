/*
 * Shows a full-screen animated guide that leads the user into a system settings flow, either for
 * the overlay permission or for setting a wallpaper, depending on the OPEN_TYPE extra. onCreate
 * picks the animation through showGuideAnimation and setLottie, which also start a countdown
 * driven by MyHandler; while it runs, the skip label and the back key are ignored. A tap on the
 * label after the countdown calls openSettings, which sets pendingReturnHome or waitingWallpaper.
 * onResume reads those flags when the user returns and then either continues to the overlay guide
 * through checkFloatGuide or goes to HomeActivity. onDestroy reports the outcome to statistics and
 * applies the wallpaper if it is active.
 */
package com.ralrobex.filemanager.guide

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.base.clog.Logger
import com.base.common.tools.rom.PermissionUtil
import com.base.common.tools.rom.utils.RomUtils
import com.base.common.tools.system.RomUtil
import com.base.statistic.stats_core.StatsCore
import com.base.statistic.stats_own.AbstractStatistic
import com.base.statistic.stats_own.ClickStatistic
import com.base.statistic.stats_own.PageStatistic
import com.base.statistic.stats_own.StatsBuilder
import com.blankj.utilcode.util.SPUtils
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.host.HomeActivity
import com.core.common.ProcessInit
import com.core.utils.ManualWallpaperCreateEngineReceiver
import com.system.wallpaper.SystemWallpaper
import com.system.wallpaper.SystemWallpaperManager

import java.lang.ref.WeakReference

class OpenGuideActivity : Activity(){
    private var lottieView: LottieAnimationView? = null

    /**
     * Shows the countdown, and once the countdown ends it acts as the button that opens settings.
     */
    private var skipText: TextView? = null
    /**
     * Seconds left: MyHandler shows the value and then decrements it, and setLottie resets it to
     * 5.
     */
    private var countdown = 5
    /**
     * True from setLottie until the countdown drops below zero; while true, the skip click and the
     * back press are ignored.
     */
    private var countingDown = false
    /**
     * Created in onCreate; setLottie dereferences it with !!, so setLottie must not run before
     * onCreate.
     */
    private var handler: MyHandler? = null
    /**
     * Comes from the GRANTED launch extra and is passed to HomeActivity as DATA.
     */
    private var granted = false

    /**
     * Set when openSettings starts the wallpaper flow, so the next onResume checks whether the
     * wallpaper became active.
     */
    private var waitingWallpaper = false

    /**
     * Set after the overlay settings screen is requested, so the next onResume sends the user
     * home.
     */
    private var pendingReturnHome = false

    private val logTag: String = "Guide111"

    /**
     * Read from the launch intent; checkFloatGuide may switch it to OPEN_TYPE_FLOAT.
     */
    private var openType: String = ""


    /**
     * Created lazily by register, so repeated wallpaper attempts do not register a second
     * receiver.
     */
    private var wallpaperReceiver: ManualWallpaperCreateEngineReceiver? = null


    companion object {
        const val GRANTED = "granted"
        const val OPEN_TYPE = "open_type"
        const val OPEN_TYPE_FLOAT = "open_type_float"
        const val OPEN_TYPE_WALLPAPER = "open_type_wallpaper"
        /**
         * The only request code that onActivityResult acts on.
         */
        const val REQUEST_CODE_WALLPAPER = 0x3E8

        var TAG: String? = OpenGuideActivity::class.simpleName
    }

    /**
     * Advances the countdown once per 1000 ms on the thread that created it, which is the main
     * thread in onCreate. It holds the activity only weakly, so a delayed message still in the
     * queue does not keep a destroyed activity alive. A finishing activity or a missing label
     * stops the loop.
     */
    class MyHandler(activity: OpenGuideActivity) : Handler() {

        var activityRef: WeakReference<OpenGuideActivity> =
            WeakReference<OpenGuideActivity>(activity)

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get()
            if (activity != null) {
                if (activity.isFinishing || activity.skipText == null) {
                    activity.countingDown = false
                    return
                }
                // Trace starting from 5: six ticks show 5s down to 0s and leave countdown at -1.
                // The seventh tick lands here, stops counting and sets the final label text.
                if (activity.countdown < 0) {
                    activity.countingDown = false
                    activity.skipText!!.text = "去设置"
                    return
                }
                activity.countingDown = true
                activity.skipText!!.text = "跳过 " + activity.countdown + "s"
                activity.countdown--
                sendEmptyMessageDelayed(0x3E8, 0x3E8.toLong())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.info(logTag,"onCreate:")
        handler = MyHandler(this)

        // These window changes run before super.onCreate and setContentView; any failure is only
        // printed.
        try {
            val content = findViewById<View>(android.R.id.content)
            if (content != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                content.setBackgroundColor(Color.TRANSPARENT)
                content.fitsSystemWindows = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.parseColor("#1A000000")
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val window = window
                val decorView = window.decorView
                val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                // On API 23 and up, this assignment replaces the LAYOUT_STABLE flag set above,
                // leaving only the light-status-bar flag.
                decorView.systemUiVisibility = option
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)

        skipText = findViewById(R.id.tv_skip)
        // Taps are ignored during the countdown; after it, every tap logs a click event and runs
        // openSettings again.
        skipText?.setOnClickListener {
            if (countingDown) {
                return@setOnClickListener
            }
            ClickStatistic.Builder()
                .setEventName("guide_to_open")
                .setOperator(AbstractStatistic.Operator.open.toString()).build().send()
            openSettings()
        }

        lottieView = findViewById(R.id.lottie)
        lottieView?.useHardwareAcceleration()

        granted = intent.getBooleanExtra(GRANTED, false)
        // Throws if the launching intent has no OPEN_TYPE string. It must be read before
        // showGuideAnimation, which branches on it.
        openType = intent.getStringExtra(OPEN_TYPE)!!


        // This may call goToHome, which finishes the activity, but the rest of onCreate still runs
        // afterwards.
        showGuideAnimation()

        // Force the autoplay flag of the animation view through reflection
        try {
            // Sets the private autoPlay field of LottieAnimationView. If the library has no such
            // field, the exception is printed and setup continues.
            val field = LottieAnimationView::class.java.getDeclaredField("autoPlay")
            field.isAccessible = true
            field[lottieView] = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        lottieView?.setBackgroundColor(Color.TRANSPARENT)
        // This is applied after setLottie has already started playback, and it makes the animation
        // loop without end.
        lottieView?.setRepeatCount(ValueAnimator.INFINITE)

        PageStatistic.Builder()
            .setEvent("page_guide").build().send()

        // When RomUtils.isOppo() is false the wallpaper is generated up front from the same drawable
        // openSettings uses.
        if (!RomUtils.isOppo()) {
            val scale = BitmapFactory.decodeResource(resources,R.drawable.ic_wallpaper_oppo)
            SystemWallpaperManager.generateWallpaper(this@OpenGuideActivity, scale)
        }


    }

    /**
     * Only the two known open types do anything here; any other openType leaves this method with
     * no effect. The float branch stores float_window_guide, so checkFloatGuide will not show the
     * overlay guide again.
     */
    private fun openSettings() {
        if (openType == OPEN_TYPE_FLOAT) {
            StatsCore.trackClick(this, "to_window_guide_set")
            Logger.info(logTag, "打开设置")
            // Must be set before leaving for settings so that onResume sends the user home on
            // return.
            pendingReturnHome = true

            FloatWindowPermissionUtils.applyPermission(this)

            val sp = SPUtils.getInstance()
            sp.put("float_window_guide", true)
        } else if (openType == OPEN_TYPE_WALLPAPER) {
            StatsCore.trackClick(this, "to_wallpaper_guide_set")
            waitingWallpaper = true
            // The scale setting stays true only while the user is away; onResume and
            // onActivityResult set it back to false.
            SystemWallpaper.saveScaleSetting(this@OpenGuideActivity, true)
            // Oppo and Vivo register the receiver and schedule a check; other ROMs pass the
            // decoded drawable straight to startUpdate.
            if (RomUtils.isOppo() || RomUtils.isVivo()) {
                register()
                SystemWallpaperManager.getInstance().updateWallpaper(this@OpenGuideActivity)
                Logger.info("SystemWallpaperManager","======01")
                ProcessInit.scheduleWallpaperCheck()
            } else {
                Logger.info("SystemWallpaperManager","======02")
                val scale = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_wallpaper_oppo
                )
                SystemWallpaperManager.getInstance().startUpdate(
                    this@OpenGuideActivity,
                    scale,
                    true
                )
            }
        }
    }

    /**
     * Picks the animation file, its image folder and the background drawable from openType and
     * RomUtils. On a ROM that is neither Oppo nor Vivo, the guide is skipped by going straight
     * home. An openType that matches neither constant shows nothing and starts no countdown.
     */
    private fun showGuideAnimation() {
        Logger.info(logTag, "openType:" + openType)

        if (openType == OPEN_TYPE_FLOAT) {
            StatsCore.trackExpose(this, "window_guide")

            if (RomUtils.isOppo()) {
                var fileName = ""
                val imgPath: String
                val drawableId: Int
                fileName = "floatwindowguide/oppo_low.json"
                imgPath = "floatwindowguide/img_oppo"
                drawableId = R.drawable.ic_float_window_oppo

                setLottie(fileName, imgPath, drawableId)
            } else if (RomUtils.isVivo()) {
                var fileName = ""
                val imgPath: String
                val drawableId: Int
                fileName = "floatwindowguide/vivo.json"
                imgPath = "floatwindowguide/img_vivo"
                drawableId = R.drawable.ic_float_window_vivo
                setLottie(fileName, imgPath, drawableId)
            } else {
                goToHome()
                Logger.info("SystemWallpaperManager","=======10")
            }
        } else if (openType == OPEN_TYPE_WALLPAPER) {

            StatsCore.trackExpose(this, "wallpaper_guide")

            if (RomUtils.isOppo()) {
                var fileName = ""
                val imgPath: String
                val drawableId: Int

                // Oppo wallpaper: API 24 to 28 uses oppo.json, and every other level, including
                // those below 24, uses vivo_oppo_new.json.
                if (Build.VERSION.SDK_INT in 24..28) {
                    fileName = "wallpaperguide/oppo.json"
                    imgPath = "wallpaperguide/img_oppo"
                    drawableId = R.drawable.ic_wallpaper_oppo
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    fileName = "wallpaperguide/vivo_oppo_new.json"
                    imgPath = "wallpaperguide/img_vivo_oppo_new"
                    drawableId = R.drawable.ic_wallpaper_oppo
                } else {
                    fileName = "wallpaperguide/vivo_oppo_new.json"
                    imgPath = "wallpaperguide/img_vivo_oppo_new"
                    drawableId = R.drawable.ic_wallpaper_oppo
                }
                setLottie(fileName, imgPath, drawableId)
            } else if (RomUtils.isVivo()) {
                var fileName = ""
                val imgPath: String
                val drawableId: Int
                fileName = "wallpaperguide/vivo.json"
                imgPath = "wallpaperguide/img_vivo_oppo_new"
                drawableId = R.drawable.ic_wallpaper_oppo
                setLottie(fileName, imgPath, drawableId)
            } else {
                goToHome()
                Logger.info("SystemWallpaperManager","=======11")
            }
        }
    }

    /**
     * Finishes this activity, so onDestroy runs and reports statistics for the current openType.
     */
    private fun goToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("DATA", granted)
        startActivity(intent)
        finish()
    }

    /**
     * Back is swallowed during the countdown. After it, pending ticks are removed, the user is
     * sent home, and super.onBackPressed also finishes the activity.
     */
    override fun onBackPressed() {
        if (countingDown) {
            return
        }
        handler?.removeMessages(0x3E8)
        goToHome()
        Logger.info("SystemWallpaperManager","=======13")
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        Logger.info(logTag, "onResume:")

        // Resets openType to the launch extra on every resume, so a switch to OPEN_TYPE_FLOAT made
        // by checkFloatGuide lasts only until the next resume.
        openType = intent.getStringExtra(OPEN_TYPE)!!
        Logger.info(logTag, "openType:" + openType)
        SystemWallpaper.saveScaleSetting(this@OpenGuideActivity, false)
        val active = SystemWallpaper.isActive(this)
        // The flow continues only if the wallpaper flow was started and the wallpaper is now
        // active.
        if (waitingWallpaper && active) {
            checkFloatGuide()
            Logger.info("SystemWallpaperManager","=======12")
        }
        // The isFinishing check prevents a second HomeActivity start when checkFloatGuide has
        // already called goToHome during this same resume.
        if (pendingReturnHome && !isFinishing) {
            goToHome()
        }
    }

    /**
     * Shows the overlay guide if float_window_guide was never stored and RomUtil reports one of
     * four ROMs; otherwise it goes home. showGuideAnimation only has animations for Oppo and Vivo
     * as RomUtils reports them, so a Huawei or Xiaomi device also ends up at home.
     */
    private fun checkFloatGuide() {
        val sp = SPUtils.getInstance()
        val isGuide = sp.getBoolean("float_window_guide")

        Log.d(logTag, "isGuide:$isGuide")
        if (!isGuide && (RomUtil.isOppo() || RomUtil.isVivo() || RomUtil.isHuawei() || RomUtil.isXiaomi())) {
            openType = OPEN_TYPE_FLOAT
            showGuideAnimation()
            return
        }

        Log.d("SystemWallpaperManager","=======6")

        goToHome()
    }

    override fun onStop() {
        super.onStop()
        Logger.info(logTag, "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.info(logTag, "onDestroy")
        if (lottieView != null) {
            lottieView?.cancelAnimation()
            lottieView = null
        }
        // Clearing these flags does not affect the reporting below, which reads only openType and
        // the live permission or wallpaper state.
        waitingWallpaper = false
        granted = false
        pendingReturnHome = false
        // Does nothing if register was never called.
        unregister()

        if (openType == OPEN_TYPE_FLOAT) {
            if (PermissionUtil.checkFloatWindowPermission(this)) {
                StatsCore.trackExpose(this, "window_guide_set_success")
            } else {
                StatsCore.trackExpose(this, "window_guide_set_failure")
            }

        } else if (openType == OPEN_TYPE_WALLPAPER) {
            val active = SystemWallpaper.isActive(this)
            StatsCore.trackState(
                this,
                "manual_guide_wallpaper",
                StatsBuilder.Builder()
                    .setState(if (active) AbstractStatistic.State.success.toString() else AbstractStatistic.State.failure.toString()).build()
            )
        }

        // Runs whenever the wallpaper is active, for either open type.
        if (SystemWallpaper.isActive(this)) {
            SystemWallpaperManager.getInstance().applyWallpaper(this)
        }

    }

    /**
     * Acts only on REQUEST_CODE_WALLPAPER: it logs success or failure, resets the scale setting
     * and applies the wallpaper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(logTag, "requestCode=$requestCode===resultCode=$resultCode")
        if (requestCode == REQUEST_CODE_WALLPAPER) {
            val active = SystemWallpaper.isActive(this)
            Log.d(logTag, "active=$active")
            StatsCore.trackState(
                this, "manual_guide_wallpaper",
                StatsBuilder.Builder()
                    .setState(if (active) AbstractStatistic.State.success.toString() else AbstractStatistic.State.failure.toString()).build()
            )
            SystemWallpaper.saveScaleSetting(this@OpenGuideActivity, false)
            SystemWallpaperManager.getInstance().applyWallpaper(this)
        }
    }

    fun register() {
        if (wallpaperReceiver == null) {
            wallpaperReceiver = ManualWallpaperCreateEngineReceiver()
            wallpaperReceiver!!.register(this)
        }
    }

    /**
     * Leaves wallpaperReceiver set, so a later call to register would not create a new receiver.
     */
    fun unregister() {
        if (wallpaperReceiver != null) {
            wallpaperReceiver!!.unregister(this)
        }
    }

    /**
     * Loads an asset animation and its image folder, sets the background drawable, starts playback
     * and restarts the countdown from 5. Any queued tick is removed first, so two countdown loops
     * never run at once. Needs the handler created in onCreate and a layout that contains
     * iv_guide_background.
     */
    fun setLottie(fileName: String, imgPath: String, imgId: Int) {
        lottieView?.clearAnimation()

        val ivGuideBackground: ImageView = findViewById(R.id.iv_guide_background)!!
        lottieView?.setAnimation(fileName)
        lottieView?.setImageAssetsFolder(imgPath)
        ivGuideBackground.setBackgroundResource(imgId)
        lottieView?.playAnimation()
        countdown = 5
        countingDown = true
        handler!!.removeMessages(0x3E8)
        handler!!.sendEmptyMessageDelayed(0x3E8, 0x3E8.toLong())
    }

}
