/*
 * Source-only annotation whose constants give the milliseconds in one unit, used by SmartCountDown
 * to scale durations; MINUTES is 1000 × 60 = 60000.
 */
package com.melsaro.keepalive.utils.countdown;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@LongDef({
        TimeUnits.MILLISECONDS,
        TimeUnits.SECONDS,
        TimeUnits.MINUTES,
        TimeUnits.HOURS,
        TimeUnits.DAYS
})
@Retention(RetentionPolicy.SOURCE)
public @interface TimeUnits {
    /**
     * TimeUnit.MILLISECONDS
     */
    long MILLISECONDS = 1;
    /**
     * TimeUnit.SECONDS
     */
    long SECONDS = 1000;
    /**
     * TimeUnit.MINUTES
     */
    long MINUTES = SECONDS * 60;
    /**
     * TimeUnit.HOURS
     */
    long HOURS = MINUTES * 60;
    /**
     * TimeUnit.DAYS
     */
    long DAYS = HOURS * 24;

}
