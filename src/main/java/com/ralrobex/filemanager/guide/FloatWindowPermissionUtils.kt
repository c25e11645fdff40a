/*
 * Sends the user to a screen where this app can be given the draw-over-other-apps permission,
 * choosing the route by ROM checks and SDK level. applyPermission is the entry point. Vivo always
 * goes to applyVivoPermission. Below API 23 a ROM-specific helper is used. On API 23 and up the
 * call goes to applyPermissionAfterM, which sends Meizu to its own helper and every other ROM to
 * openOverlaySettings. The class keeps no state, and each method only starts an activity or shows
 * a toast.
 */
package com.ralrobex.filemanager.guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast

import com.base.common.tools.rom.utils.HuaweiUtils
import com.base.common.tools.rom.utils.MeizuUtils
import com.base.common.tools.rom.utils.MiuiUtils
import com.base.common.tools.rom.utils.OppoUtils
import com.base.common.tools.rom.utils.QikuUtils
import com.base.common.tools.rom.utils.RomUtils
import com.base.common.tools.system.ToastManager

class FloatWindowPermissionUtils {

    companion object {
        fun applyPermission(context: Context) {
            // RomUtils.isVivo() is checked first and returns early, so it wins over both the SDK level
            // and every other ROM check.
            if (RomUtils.isVivo()) {
                applyVivoPermission(context)
                return
            }

            // Below API 23, a device that matches none of the five ROM checks falls through every
            // branch, so nothing is opened and nothing is shown.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (RomUtils.isMiui()) {
                    MiuiUtils.applyPermission(context)
                } else if (RomUtils.isMeizu()) {
                    MeizuUtils.applyPermission(context)
                } else if (RomUtils.isHuawei()) {
                    HuaweiUtils.applyPermission(context)
                } else if (RomUtils.is360()) {
                    QikuUtils.applyPermission(context)
                } else if (RomUtils.isOppo()){
                    OppoUtils.applyPermission(context)
                }
            } else {
                applyPermissionAfterM(context)
            }
        }

        /**
         * Tries to launch the package com.iqoo.secure. Each outcome shows a long toast with manual
         * steps, but only when context is an Activity, because runOnUiThread exists only there;
         * with any other Context the user sees nothing.
         */
        fun applyVivoPermission(context: Context) {
            val packageManager = context.packageManager
            // This is null when the package has no launch activity or is not installed, which
            // leads to the else branch.
            val intent = packageManager.getLaunchIntentForPackage("com.iqoo.secure")
            if (intent != null) {
                try {
                    context.startActivity(intent)
                    if (context is Activity) {
                        context.runOnUiThread {
                            ToastManager.makeText(
                                context,
                                "请进入\"应用管理->权限管理->悬浮窗\"页面开启权限",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } catch (e: Exception) {
                    // A failed start lands here and shows the same fallback text as the branch
                    // where the package is missing.
                    e.printStackTrace()
                    if (context is Activity) {
                        context.runOnUiThread {
                            ToastManager.makeText(
                                context,
                                "请手动开启i管家，进入\"应用管理->权限管理->悬浮窗\"页面开启权限",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            } else {
                if (context is Activity) {
                    context.runOnUiThread {
                        ToastManager.makeText(
                            context,
                            "请手动开启i管家，进入\"应用管理->权限管理->悬浮窗\"页面开启权限",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }

        /**
         * On API 23+ a true RomUtils.isMeizu() still goes to MeizuUtils.applyPermission instead of the
         * system overlay screen.
         */
        fun applyPermissionAfterM(context: Context) {
            if (RomUtils.isMeizu()) {
                MeizuUtils.applyPermission(context)
            } else {
                openOverlaySettings(context)
            }
        }

        /**
         * Reads ACTION_MANAGE_OVERLAY_PERMISSION from Settings by reflection; the field is static,
         * so get(null) works without an instance. If the field is absent, NoSuchFieldException
         * reaches the caller, and applyPermissionAfterM does not catch it.
         */
        @Throws(NoSuchFieldException::class, IllegalAccessException::class)
        fun openOverlaySettings(context: Context) {
            val clsSettings: Class<*>
            clsSettings = Settings::class.java
            val fieldManageOverlayPermission =
                clsSettings.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION")

            val ACTION_MANAGE_OVERLAY_PERMISSION = fieldManageOverlayPermission.get(null).toString()
            val intent = Intent(ACTION_MANAGE_OVERLAY_PERMISSION)
            // NEW_TASK lets this start from a Context that is not an Activity, such as the
            // application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The package: scheme plus this app's package name opens the settings entry for this
            // app instead of the general list.
            intent.data = Uri.parse("package:${context.packageName}")
            context.startActivity(intent)
        }
    }
}
