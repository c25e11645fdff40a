package com.quaranor.service;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.PersistableBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Constructor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JobScheduleTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);

    @Test
    public void appStartSchedulesBothJobs() {
        JobInfo first = scheduler.getPendingJob(1);
        assertEquals(60000, first.getMinLatencyMillis());
        assertEquals(120000, first.getMaxExecutionDelayMillis());
        assertEquals(JobScheduleService.class.getName(), first.getService().getClassName());
        JobInfo second = scheduler.getPendingJob(2);
        assertEquals(30000, second.getMinLatencyMillis());
        assertEquals(50000, second.getMaxExecutionDelayMillis());
    }

    @Test
    public void runningAJobReschedulesOnlyPeriodsOfAMinute() throws Exception {
        scheduler.cancelAll();
        JobScheduleService service = Robolectric.buildService(JobScheduleService.class).create().get();
        assertTrue(service.onStartJob(params(1, 60000, 120000)));
        assertEquals(60000, scheduler.getPendingJob(1).getMinLatencyMillis());
        service.onStartJob(params(2, 30000, 50000));
        assertNull(scheduler.getPendingJob(2));
    }

    private static JobParameters params(int id, long period, long maxExecution) throws Exception {
        Constructor<?> constructor = JobParameters.class.getDeclaredConstructors()[0];
        for (Constructor<?> c : JobParameters.class.getDeclaredConstructors()) {
            if (c.getParameterCount() > constructor.getParameterCount()) constructor = c;
        }
        Object[] args = new Object[constructor.getParameterCount()];
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            if (types[i] == int.class) args[i] = 0;
            else if (types[i] == boolean.class) args[i] = false;
            else if (types[i] == long.class) args[i] = 0L;
        }
        constructor.setAccessible(true);
        JobParameters params = (JobParameters) constructor.newInstance(args);
        PersistableBundle extras = new PersistableBundle();
        extras.putLong("period", period);
        extras.putLong("maxExecution", maxExecution);
        extras.putInt("jobId", id);
        ReflectionHelpers.setField(params, "extras", extras);
        return params;
    }
}
