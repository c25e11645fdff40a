package com.valledor.ongoing.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.support.v4.app.NotificationCompat
import android.support.v4.content.LocalBroadcastManager
import android.widget.RemoteViews

import com.valledor.ongoing.R
import com.valledor.ongoing.common.TickerProvider
import com.valledor.ongoing.ui.ToolsActivity

/**
 * Builds an ongoing notification with five shortcut buttons, each opening ToolsActivity with its
 * own action, then promotes the service to the foreground.
 */
class OngoingNotifier {

    fun showNotification(context: Service) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager ?: return
        val remoteViews = buildRemoteViews(context)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)

        // From O on, a notification needs its channel. Lights, vibration and sound are turned off
        // on the channel because the builder settings below are ignored there. Creating an
        // existing channel again leaves its settings unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setSound(null, null)
            manager.createNotificationChannel(channel)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
        }
        // Group summary is set only on N and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            builder.setGroup(GROUP_KEY).setGroupSummary(true)
        }

        try {


            val notification = builder
                .setContent(remoteViews)
                .setSmallIcon(R.drawable.ic_on_push_notify)
                .setTicker(TickerProvider.getTicker(context))
                .setAutoCancel(false)
                .setOngoing(true)
                .setVibrate(null)
                .setSound(null)
                .setWhen(System.currentTimeMillis())
                .setLights(0,0,0)
                .setShowWhen(false)
                .build()


            // Handler() binds to the calling thread's looper, so this must run on a looper thread.
            // Errors from startForeground are caught inside the task, not by this try.
            Handler().postDelayed(StartForegroundTask(context,notification),1000)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    class StartForegroundTask(val service: Service,val notification: Notification): Runnable{
        override fun run() {
            try{
                // The id must be non-zero for startForeground. The same number prefixes GROUP_KEY.
                service.startForeground(270544960,notification)
                // This in-app broadcast is sent only after startForeground returns without an
                // exception.
                LocalBroadcastManager.getInstance(service).sendBroadcast(Intent("com.system.tools.ACTION_CREATE"))
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    private fun buildRemoteViews(context: Context): RemoteViews {
        val layoutId = R.layout.layout_ongoing_push_sys_notify
        val remoteViews = RemoteViews(context.packageName, layoutId)


        // Each button has its own action and request code (100 to 104), so the five PendingIntents
        // stay distinct. FLAG_UPDATE_CURRENT refreshes an existing one instead of creating
        // another.
        val browserIntent = Intent(context, ToolsActivity::class.java).apply {
            action = "${context.packageName}.intent.action.browser"
        }
        //编号-浏览器
        val browserPendingIntent = PendingIntent.getActivity(
            context,
            100,
            browserIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        remoteViews.setOnClickPendingIntent(R.id.ll_long_push_system_tools_browser, browserPendingIntent)

        val phoneIntent = Intent(context, ToolsActivity::class.java).apply {
            action = "${context.packageName}.intent.action.phone"
        }
        //编号-电话
        val phonePendingIntent = PendingIntent.getActivity(
            context,
            101,
            phoneIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        remoteViews.setOnClickPendingIntent(R.id.ll_long_push_system_tools_phone, phonePendingIntent)

        val smsIntent = Intent(context, ToolsActivity::class.java).apply {
            action = "${context.packageName}.intent.action.sms"
        }
        //编号-短信
        val smsPendingIntent = PendingIntent.getActivity(
            context,
            102,
            smsIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        remoteViews.setOnClickPendingIntent(R.id.ll_long_push_system_tools_sms, smsPendingIntent)

        val cameraIntent = Intent(context, ToolsActivity::class.java).apply {
            action = "${context.packageName}.intent.action.camera"
        }
        //编号-相机
        val cameraPendingIntent = PendingIntent.getActivity(
            context,
            103,
            cameraIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )


        remoteViews.setOnClickPendingIntent(R.id.ll_long_push_system_tools_camera, cameraPendingIntent)

        val settingsIntent = Intent(context, ToolsActivity::class.java).apply {
            action = "${context.packageName}.intent.action.settings"
        }
        //编号-设置

        val settingsPendingIntent = PendingIntent.getActivity(
            context,
            104,
            settingsIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )


        remoteViews.setOnClickPendingIntent(R.id.ll_long_push_system_tools_settings, settingsPendingIntent)

        return remoteViews
    }

    companion object {

        /**
         * Also used as the channel's user-visible name.
         */
        private val CHANNEL_ID = "_ongoing_push_channel"

        private val GROUP_KEY = "270544960ON_GOING"

        /**
         * Created on the first getInstance call and reused afterwards.
         */
        private var instance: OngoingNotifier? = null
        fun getInstance(): OngoingNotifier {
            if (instance == null) {
                instance = OngoingNotifier()
            }

            return instance!!
        }

    }

}
