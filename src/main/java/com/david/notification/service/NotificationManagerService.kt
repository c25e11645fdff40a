/*
 * Started service whose creation has NotificationCleanUtil revive the notification listener
 * service on Android 5.0 and later. Callers go through start, which tries an ordinary
 * startService. If that throws on API 26 or higher, start tags the intent with
 * from_foreground_service and retries with startForegroundService. onStartCommand passes each
 * delivered intent to ForegroundUtils.startForegroundIfNeeded and returns START_STICKY so the
 * system recreates the service after killing it.
 */
package com.david.notification.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import com.david.notification.util.NotificationCleanUtil
import com.notify.foreground.ForegroundUtils

class NotificationManagerService : Service() {
    private fun reviveListenerService(context: Context) {
        NotificationCleanUtil.reviveServiceIfNotRunning(context)
    }

    /**
     * Returning null means the service cannot be bound and only runs as a started service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, NotificationManagerService::class.java)
            try {
                context.startService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // Background start is refused on newer systems; retry as a foreground service
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                    try {
                        intent.putExtra("from_foreground_service", "true")
                        context.startForegroundService(intent)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return
            }
            reviveListenerService(applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        ForegroundUtils.startForegroundIfNeeded(this, intent)
        return Service.START_STICKY
    }
}
