package com.calronix.lockscreen.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationCompat

import com.calronix.lockscreen.service.LockScreenService
import com.calronix.lockscreen.ui.NewLockScreenActivity
import com.calronix.lockscreen.util.LockScreenUtils
import com.alpha.core.base.ProcessInit
import com.base.clog.Logger
import com.base.config.multiapps.Config
import com.ralrobex.filemanager.AppContext
import com.melsaro.keepalive.R

class OneLockScreenReceiver : BroadcastReceiver() {
    companion object {
        const val tempAction: String = "temp"
        val TAG = OneLockScreenReceiver::class.java.name
    }

    override fun onReceive(context: Context, intent: Intent) {
        var action = intent.action
        Logger.debug(TAG, "onReceive: action=$action")
        if (action != null) {
            when (action) {
                Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON, "android.intent.action.screen.off",
                "android.intent.action.screen.on", Intent.ACTION_USER_PRESENT ->
                    if (!LockScreenUtils.isLockScreenOpen(context))
                        return

                else -> return
            }
            // 获取屏幕是否点亮
            val isScreenOn = LockScreenUtils.isScreenOn(context)
            if (Intent.ACTION_SCREEN_OFF == action
                    || "android.intent.action.screen.off" == action) {
                // 收到息屏广播但屏幕仍亮着时按亮屏处理
                if (isScreenOn) {
                    action = Intent.ACTION_SCREEN_ON
                }
                Logger.info(TAG, "onReceive: action=$action")
            }
            if (Intent.ACTION_USER_PRESENT != action && Config.enableLockScreen) {
                if (LockScreenUtils.isToolsScreenEnabled()) {
                    val lockScreenIntent = Intent(context, NewLockScreenActivity::class.java)
                            .apply {
                                    putExtra("action", tempAction)
                            }

                    val pi = PendingIntent.getActivity(AppContext.getApplication(), 111000,
                            lockScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT)


                    try {
                        pi.send()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            context.startActivity(lockScreenIntent)
                        } catch (ex: Exception) {
                            ex.printStackTrace()

                        }

                    }

                    if (action.equals(Intent.ACTION_SCREEN_ON, ignoreCase = true) || "android.intent.action.screen.on".equals(action, ignoreCase = true)) {
                        LockScreenService.startWithAction(context, "screenOn")


                    } else if (Intent.ACTION_SCREEN_OFF.equals(action, ignoreCase = true) || "android.intent.action.screen.off".equals(action, ignoreCase = true)) {
                        LockScreenService.startWithAction(context, "screenOff")

                    }

                    // 借助全屏通知拉起锁屏页，3 秒后取消该通知
                    try {
                        val fullScreenIntent = Intent(context, NewLockScreenActivity::class.java)
                        fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        fullScreenIntent.putExtra("action", tempAction)
                        var channelId = "lockScreen"
                        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            manager.deleteNotificationChannel("lockScreen")
                            channelId = "Lock_Screen"
                            val channelName = "lock"
                            val importance = NotificationManager.IMPORTANCE_HIGH
                            var channel: NotificationChannel?
                            channel = manager.getNotificationChannel(channelId)
                            if (channel == null) {
                                channel = NotificationChannel(channelId, channelName, importance)
                                channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
                                channel.enableVibration(false)
                                channel.setSound(null, null)
                                channel.enableLights(false)
                                channel.vibrationPattern = null
                                manager.createNotificationChannel(channel)
                            }
                        }
                        val fullScreenPendingIntent = PendingIntent.getActivity(context, 10102, fullScreenIntent, Intent.FLAG_ACTIVITY_NEW_TASK)
                        manager.cancel("AA_TAG1", 165432)
                        manager.notify("AA_TAG1", 165432,
                                NotificationCompat.Builder(context, channelId).setVibrate(null).setSound(null).setLights(0, 0, 0)
                                        .setSmallIcon(R.drawable.ic_ongoing_push_notify)
                                        .setDefaults(8).setFullScreenIntent(fullScreenPendingIntent, true).build())
                        ProcessInit.getInstance().postDelayed({
                            try {
                                manager.cancel("AA_TAG1", 165432)
                            } catch (ex: Exception) {
                            }
                        }, 3000L)
                    } catch (ex: Exception) {
                    }

                } else {
                    val lockScreenIntent = Intent(context, NewLockScreenActivity::class.java)
                    lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    lockScreenIntent.putExtra("action", action)
                    context.startActivity(lockScreenIntent)
                }
            }

        }
    }



}
