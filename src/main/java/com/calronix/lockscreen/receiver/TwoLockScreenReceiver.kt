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
import android.util.Log

import com.calronix.lockscreen.ui.NewLockScreenActivity
import com.calronix.lockscreen.util.LockScreenUtils
import com.alpha.core.base.ProcessInit
import com.base.config.multiapps.Config
import com.ralrobex.filemanager.AppContext
import com.melsaro.keepalive.R

class TwoLockScreenReceiver : BroadcastReceiver() {
    companion object {
        var lastAction = ""
        val TAG = TwoLockScreenReceiver::class.java.name

    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action

        if (action != null) {
            when (action) {
                Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON,
                "android.intent.action.screen.off", "android.intent.action.screen.on", Intent.ACTION_USER_PRESENT -> {
                    if (!LockScreenUtils.isLockScreenOpen(context)) return
                }
                else -> return
            }
            val isScreenOn = LockScreenUtils.isScreenOn(context)
            var newAction = action
            // 收到息屏广播但屏幕仍亮着时按亮屏处理
            if (Intent.ACTION_SCREEN_OFF == action || "android.intent.action.screen.off" == action) {
                if (isScreenOn) {
                    newAction = Intent.ACTION_SCREEN_ON
                }
            }

            if (Intent.ACTION_USER_PRESENT != newAction && Config.enableLockScreen) {
                if (LockScreenUtils.isToolsScreenEnabled()) {
                    Log.d(TAG, "start NewLockScreenActivity")
                    val lockScreenIntent = Intent(context, NewLockScreenActivity::class.java)
                    lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    lockScreenIntent.putExtra("action", newAction)
                    val pi = PendingIntent.getActivity(AppContext.getApplication(), 111000,
                            lockScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                    try {
                        pi.send()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            context.startActivity(lockScreenIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    // 借助全屏通知拉起锁屏页，3 秒后取消该通知
                    try {
                        var channelId = "lockScreen"
                        val fullScreenIntent = Intent(context, NewLockScreenActivity::class.java)
                        fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        fullScreenIntent.putExtra("action", newAction)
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
                                channel.vibrationPattern = null
                                channel.enableLights(false)
                                channel.enableVibration(false)
                                channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
                                channel.setSound(null, null)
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
                    lockScreenIntent.putExtra("action", newAction)
                    context.startActivity(lockScreenIntent)
                }
            }

        }
    }
}
