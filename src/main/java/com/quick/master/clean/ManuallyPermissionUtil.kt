/*
 * Decides whether to guide the user toward MIUI lock-screen ops, notification and
 * notification-listener permissions, and opens the matching guide screens.
 * guideManuallyPermission, needManualPermission and needAccessibilityIntercept use FrequencyUtil's
 * elapsed whole days since the SP_APP_INSTALL mark. Only days 0, 1 and 2 can open a guide or
 * return true. On non-MIUI ROMs the ops check counts as granted, so the lock-screen guide only
 * opens on MIUI.
 */
package com.quick.master.clean

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.app.NotificationManagerCompat
import com.calronix.lockscreen.ui.LockScreenGuideActivity
import com.base.arouterconfig.ARouterManager
import com.base.common.tools.phone.PhoneUtil
import com.base.common.tools.rom.MiUiOpsManager
import com.base.common.tools.system.RomUtil
import com.ralrobex.clean.filemanager.util.FrequencyUtil
import com.valvatec.notify_listen.NotifyListenGuideActivity
import com.valvatec.push_guide.PushGuideActivity
import java.util.concurrent.TimeUnit

object ManuallyPermissionUtil {
    /**
     * Request code that openPermissionPage passes to navigateForResult.
     */
    const val REQUEST_CODE = 0x2001

    fun openPermissionPage(context: Activity, ref: String) {
        ARouterManager.getInstance().navigateForResult(context, ref, REQUEST_CODE)
    }

    fun checkMiuiOpsPermission(context: Activity): Boolean {
        // Returns true off MIUI, so callers treat other ROMs as already granted.
        return if (RomUtil.isMiui()) MiUiOpsManager.checkOpsPermission(context) else true
    }

    fun isNotifyListenGranted(context: Activity): Boolean {
        return PhoneUtil.isNotificationListenerEnabled(context)
    }

    fun guideLockScreenPermission(context: Activity) {
        // On MIUI with the ops permission missing, the check returns false and the guide opens;
        // off MIUI the check returns true and nothing happens.
        if (!checkMiuiOpsPermission(context) && RomUtil.isMiui()) {
            PhoneUtil.startActivity(context, LockScreenGuideActivity::class.java)
        }
    }

    fun guidePushPermission(context: Activity) {
        if (!isNotificationEnabled(context))
            context.startActivity(Intent(context, PushGuideActivity::class.java))
    }

    fun guideNotifyListen(context: Activity) {
        if (!isNotifyListenGranted(context))
            context.startActivity(Intent(context, NotifyListenGuideActivity::class.java))
    }


    /**
     * Opens the lock-screen guide on MIUI during the first three days after install
     * while the ops permission is missing.
     */
    fun guideManuallyPermission(context: Activity) {
        val day = FrequencyUtil.getElapsed("SP_APP_INSTALL", TimeUnit.DAYS)
        when (day) {
            0L -> {
                // The return value of checkAndRecord is not used on day 0; the guide opens
                // whenever the MIUI ops check fails.
                FrequencyUtil.checkAndRecord("manuallyPermissionGuide")
                if (!checkMiuiOpsPermission(context) && RomUtil.isMiui())
                    PhoneUtil.startActivity(context, LockScreenGuideActivity::class.java)
            }
            1L, 2L -> {
                // On days 1 and 2, both branches open the guide under the same MIUI ops condition,
                // so checkAndRecord's result does not change the outcome.
                if (FrequencyUtil.checkAndRecord("manuallyPermissionGuide")) {
                    if (!checkMiuiOpsPermission(context) && RomUtil.isMiui()) {
                        PhoneUtil.startActivity(context, LockScreenGuideActivity::class.java)
                    }
                } else {
                    if (!checkMiuiOpsPermission(context) && RomUtil.isMiui())
                        PhoneUtil.startActivity(context, LockScreenGuideActivity::class.java)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Whether the lock-screen permission dialog should be shown; only during the first three days after install.
     */
    fun needManualPermission(context: Activity): Boolean {
        val day = FrequencyUtil.getElapsed("SP_APP_INSTALL", TimeUnit.DAYS)
        return when (day) {
            0L -> {
                FrequencyUtil.checkAndRecord("manuallyPermissionGuide")
                // isSupported returns true, so this evaluates to !checkMiuiOpsPermission: true
                // only on MIUI without the ops permission.
                if (!isSupported(context)) true else !checkMiuiOpsPermission(context)

            }
            1L, 2L -> {
                if (!FrequencyUtil.isRecorded("manuallyPermissionGuide")) {
                    if (!isSupported(context)) true else !checkMiuiOpsPermission(context)
                } else {
                    // Once the key is recorded, the answer is the negated ops check directly.
                    !checkMiuiOpsPermission(context)
                }
            }
            else -> {
                // From day 3 onward the dialog is not needed.
                false
            }
        }
    }

    fun isNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun needAccessibilityIntercept(context: Activity): Boolean {
        val day = FrequencyUtil.getElapsed("SP_APP_INSTALL", TimeUnit.DAYS)
        // Requires day 0, 1 or 2, a true checkAndRecord for the accessibilityIntercept key, and
        // isSupported false. && stops at the first false term, so checkAndRecord is not called
        // after day 2.
        return (day == 0L || day == 1L || day == 2L) &&
                FrequencyUtil.checkAndRecord("accessibilityIntercept") &&
                !isSupported(context)
    }

    fun isSupported(context: Activity): Boolean {
        return true
    }
}
