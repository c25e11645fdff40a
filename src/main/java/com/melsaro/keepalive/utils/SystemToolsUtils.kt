/*
 * Opens common system apps (browser, calendar, camera, gallery, dialer, settings, messaging) and
 * collapses the notification shade. Several methods first try a vendor package chosen through
 * RomUtils checks. They then fall back to a generic package or an implicit intent, through
 * PackageUtil.launchApp. The has* methods launch the app rather than only checking for it.
 * Exceptions are caught and printed, so the Boolean methods report false instead of throwing, and
 * collapseStatusBar returns either way.
 */
package com.melsaro.keepalive.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.base.common.tools.rom.utils.RomUtils
import com.base.common.tools.system.PackageUtil
import java.lang.reflect.Method

object SystemToolsUtils {
    const val BROWSER_ACTION = ".intent.action.browser"
     const val PHONE_ACTION = ".intent.action.phone"
     const val SMS_ACTION = ".intent.action.sms"
     const val CAMERA_ACTION = ".intent.action.camera"
     const val SETTINGS_ACTION = ".intent.action.settings"
     /**
      * Tries the stock browser package, then a VIEW intent for a fixed web page. It returns false
      * only when a step throws, for example when no activity handles the intent.
      */
     private fun openBrowser(context: Context): Boolean{
        try {
            if (!PackageUtil.launchApp(context, "com.android.browser", true)) {
                val intent = Intent()
                intent.setAction(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK clears
                // the target's existing task first.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setData(Uri.parse("https://www.baidu.com"))
                context.startActivity(intent)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
    @SuppressLint("WrongConstant")
    fun collapseStatusBar(context: Context) {
        // The status bar service has no public constant here, hence the raw name and the
        // WrongConstant suppression; a null service skips the collapse.
        val service = context.getSystemService("statusbar")
        if (service != null) {
            try {
                val statusbarManager = Class.forName("android.app.StatusBarManager")
                val method: Method
                // API 16 and below expose collapse(), later versions collapsePanels();
                // setAccessible allows the hidden method to be invoked.
                if (Build.VERSION.SDK_INT <= 16) {
                    method = statusbarManager.getDeclaredMethod("collapse")
                } else {
                    method = statusbarManager.getDeclaredMethod("collapsePanels")
                }
                method.setAccessible(true)
                method.invoke(service)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * On the first two vendor ROM checks the vendor browser package is tried before openBrowser.
     * The result is false only when every attempt fails or throws.
     */
    fun hasBrowser(context: Context): Boolean {
        var b = false
        try {
            if (RomUtils.isHuawei()) {
                b = PackageUtil.launchApp(context, "com.huawei.browser", true)
                if (!b) {
                    b = openBrowser(context)
                }
            } else if (RomUtils.isOppo()) {
                b = PackageUtil.launchApp(context, "com.coloros.browser", true)
                if (!b) {
                    b = openBrowser(context)
                }
            } else {
                b = openBrowser(context)
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }

        return b
    }


    /**
     * Launches the calendar package, so true means the app was started.
     */
    fun hasCalendar(context: Context?): Boolean {
        var b: Boolean
        try {
            b = PackageUtil.launchApp(context, "com.android.calendar", true)
        } catch (e: Exception) {
            e.printStackTrace()
            b = false
        }

        return b
    }


    /**
     * The vendor camera is tried on matching ROMs. Any other ROM, or a failed vendor launch,
     * leaves b false and falls through to the generic camera package.
     */
    fun hasCamera(context: Context?): Boolean {
        var b = false
        try {
            if (RomUtils.isHuawei()) {
                b = PackageUtil.launchApp(context, "com.huawei.camera", true)

            } else if (RomUtils.isOppo()) {


                b = PackageUtil.launchApp(context, "com.oppo.camera", true)
            }

            if (!b) {
                b = PackageUtil.launchApp(context, "com.android.camera", true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return b
    }


    /**
     * Same pattern as hasCamera, with three vendor gallery checks before the generic gallery3d
     * package.
     */
    fun hasGallery(context: Context?): Boolean {
        var b = false
        try {
            if (RomUtils.isMiui()) {
                b = PackageUtil.launchApp(context, "com.miui.gallery", true)
            } else if (RomUtils.isOppo()) {
                b = PackageUtil.launchApp(context, "com.coloros.gallery3d", true)
            } else if (RomUtils.isGionee()) {
                b = PackageUtil.launchApp(context, "com.gionee.gallery", true)
            }

            if (!b) {
                b = PackageUtil.launchApp(context, "com.android.gallery3d", true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return b
    }


    /**
     * b starts true, so on the intent branch success only means startActivity did not throw.
     */
    fun openDialer(context: Context): Boolean {
        var b = true
        try {
            if (RomUtils.isHuawei()) {
                // An empty tel: URI opens the dialer with no number filled in.
                val uri = Uri.parse("tel:")
                val intent = Intent(Intent.ACTION_DIAL, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                b = PackageUtil.launchApp(context, "com.android.contacts", true)
            }
        } catch (e: Exception) {
            e.printStackTrace()

            b = false
        }

        return b
    }

    /**
     * The Settings intent goes first. Only if starting it throws is the settings package launched
     * directly, and b is false only when both fail.
     */
    fun openSettings(context: Context): Boolean {
        var b = true

        try {
            val intent = Intent(Settings.ACTION_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

            try {
                b = PackageUtil.launchApp(context, "com.android.settings", true)
            } catch (e1: Exception) {
                e1.printStackTrace()

                b = false
            }

        }

        return b
    }


    fun hasMessaging(context: Context?): Boolean {
        var b: Boolean
        try {
            b = PackageUtil.launchApp(context, "com.android.mms", true)
        } catch (e: Exception) {
            e.printStackTrace()
            b = false
        }

        return b
    }

}
