package com.quaranor.service

import android.annotation.TargetApi
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.Log

import com.notify.foreground.ForegroundUtils

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class JobScheduleService : JobService() {
    /**
     * Created on the service's main thread, so jobFinished runs there after onStartJob has
     * returned. Passing true asks JobScheduler to retry the job.
     */
    val handler = Handler(Handler.Callback {
        try {
            Log.d("keepalive", "JobScheduleService handleMessage")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val jobParameters = it.obj as JobParameters
            jobFinished(jobParameters, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        true
    })

    override fun onCreate() {
        super.onCreate()

    }



    /**
     * Called only for startService launches, never for job runs.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("keepalive", "JobScheduleService onStartCommand")
        ForegroundUtils.startForegroundIfNeeded(this, intent)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Returning true keeps the job running until the handler calls jobFinished. Missing extras
     * read as 0, which skips rescheduling.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        Log.d("keepalive", "JobScheduleService onStartJob")
        try {
            val period = params.extras.getLong("period")
            val maxExecution = params.extras.getLong("maxExecution")
            val id = params.extras.getInt("jobId")
            // Only periods of at least 60000 ms (one minute) are rescheduled here. Job 2, with
            // 30000, is not.
            if (period >= 60000) {
                JobSchedulerHelper.scheduleJob(this, id, period, maxExecution)
            }
            Log.d("keepalive", period.toString())
            Log.d("keepalive", maxExecution.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val msg = Message.obtain()
        msg.obj = params
        handler.sendMessage(msg)
        return true
    }

    /**
     * Drops the pending jobFinished message. Returning false asks for no retry of this stopped
     * run.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        Log.d("keepalive", "JobScheduleService onStopJob")
        handler.removeCallbacksAndMessages(null)
        return false
    }
}
