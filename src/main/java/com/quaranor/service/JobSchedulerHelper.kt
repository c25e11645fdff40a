package com.quaranor.service

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import android.util.Log

object JobSchedulerHelper {
    fun scheduleJobs(context: Context) {
        // Two jobs, ids 1 and 2. Scheduling an id that already exists replaces the pending job.
        scheduleJob(context, 1, 60000, 120000)
        scheduleJob(context, 2, 30000, 50000)
    }

    fun scheduleJob(context: Context, id: Int, period: Long, maxExecution: Long) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return
            }
            val extras = PersistableBundle()
            extras.putLong("period", period)
            extras.putLong("maxExecution", maxExecution)
            extras.putInt("jobId", id)
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // setPersisted only takes effect with the RECEIVE_BOOT_COMPLETED permission.
            val builder = (JobInfo.Builder(id, ComponentName(context.packageName, JobScheduleService::class.java.name))
                .setExtras(extras)
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE))
            // From N on, each run is a one-shot job delayed by period. JobScheduleService
            // schedules the next one. Earlier versions use a periodic job.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setMinimumLatency(period)
                builder.setOverrideDeadline(maxExecution)
            } else {
                builder.setPeriodic(period)
            }

            val ret = jobScheduler.schedule(builder.build())
            Log.d("keepalive", "jobScheduler.schedule return $ret")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
