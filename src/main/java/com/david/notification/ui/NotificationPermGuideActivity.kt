/*
 * Guides the user to grant notification listener access while a looping animation plays. The
 * action button opens a permission guide dialog and sends a click event only while access is still
 * missing, and the back icon finishes the page. Each resume rechecks access, so a user who returns
 * here after granting it skips the guide.
 */
package com.david.notification.ui

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.base.statistic.stats_own.ClickStatistic
import com.base.statistic.stats_own.ExposureStatistic
import com.david.notification.R
import com.jaeger.library.StatusBarUtil
import com.melsaro.keepalive.dialog.OpenSmsPermissionGuideDialog
import com.melsaro.keepalive.utils.NotificationUtil

/**
 * Guide page asking for notification access.
 * Opens the notification clean page once access is granted.
 */
class NotificationPermGuideActivity : AppCompatActivity(), View.OnClickListener {

    private var loadingView: LottieAnimationView? = null

    private var backIcon: ImageView? = null

    private var actionButton: Button? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ic_clean_notification_back -> finish()
            // When access is already granted the tap does nothing, because onResume moves on in
            // that case.
            R.id.btn_clean_notification -> if (!NotificationUtil.isNotificationListenerEnabled(this)) {
                OpenSmsPermissionGuideDialog
                        .newInstance(4)
                        .show(supportFragmentManager, "notificationUsingPermissionGuideDialog")

                // statistic
                ClickStatistic.Builder()
                        .setEventName("notification_clean_guide")
                        .build()
                        .send()
            }
        }
    }

    /**
     * Status bar styling runs before super.onCreate, and the exposure event is sent on every
     * creation, including recreation after a configuration change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setDarkMode(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_permission)

        // Must be found before initAnimation, which dereferences it with !!.
        loadingView = findViewById(R.id.lav_clean_notification)

        initAnimation()

        backIcon = findViewById(R.id.ic_clean_notification_back)

        actionButton = findViewById(R.id.btn_clean_notification)

        // set listeners
        setClickListeners()

        // statistic
        ExposureStatistic.Builder()
                .setEventName("notification_clean_guide")
                .build()
                .send()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (loadingView != null) {
            loadingView!!.cancelAnimation()
            loadingView = null
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, not only the first, so access granted while the page was in the
        // background is picked up.
        if (NotificationUtil.isNotificationListenerEnabled(this@NotificationPermGuideActivity)) {
            startActivity(Intent(this@NotificationPermGuideActivity, NotificationCleanActivity::class.java))
            finish()
        }
    }

    private fun initAnimation() {
        loadingView!!.useHardwareAcceleration()
        loadingView!!.setAnimation("clean_notification.json")
        // Lottie loads the image assets referenced by the animation JSON from this assets folder.
        loadingView!!.setImageAssetsFolder("imgs_clean_notification")
        loadingView!!.loop(true)

        try {
            val f = LottieAnimationView::class.java.getDeclaredField("autoPlay")
            f.isAccessible = true
            f.set(loadingView, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        loadingView!!.playAnimation()
    }

    /**
     * Must run after both views are looked up in onCreate; the !! throws if either id is missing
     * from the layout.
     */
    private fun setClickListeners() {
        backIcon!!.setOnClickListener(this)
        actionButton!!.setOnClickListener(this)
    }
}
