/*
 * Static entry point that asks JobSchedulerHelper.INSTANCE to schedule its jobs with the given
 * context.
 */
package com.quaranor.service;

import android.content.Context;
import android.support.annotation.Keep;


public class JobScheduleManager {

    @Keep
    public static void init(Context context){
        JobSchedulerHelper.INSTANCE.scheduleJobs(context);
    }

}
