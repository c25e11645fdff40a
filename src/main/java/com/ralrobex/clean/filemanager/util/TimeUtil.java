/*
 * Formats millisecond values as minute:second durations or as dates. It keeps one SimpleDateFormat
 * per thread, which getFormat re-patterns on each call and the pattern overload of formatTime then
 * uses.
 */
package com.ralrobex.clean.filemanager.util;

import android.support.annotation.NonNull;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具类
 */

public class TimeUtil {
    public static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();

    /**
     * @param ms 毫秒
     * @return
     */
    public static String formatDuration(long ms){
        // Minutes are not wrapped into hours: 125000 ms gives "02:05", and 3723000 ms gives
        // "62:03".
        long s = ms/1000;
        long m = s/60;
        long ss = s%60;
        return (m<10?"0"+m:m)+":"+(ss<10?"0"+ss:ss);
    }
    public static SimpleDateFormat getFormat(String pattern) {
        SimpleDateFormat format = formatCache.get();
        if (format == null) {
            // The locale is fixed when this thread's instance is first created; later calls only
            // change its pattern, so an earlier returned format changes too.
            format = new SimpleDateFormat(pattern, Locale.getDefault());
            formatCache.set(format);
        } else {
            format.applyPattern(pattern);
        }
        return format;
    }

    /**
     * 返回指定格式的时间字符串
     *
     * @param timestamp
     * @return
     */
    public static String formatTime(long timestamp, @NonNull String pattern) {
        return formatTime(timestamp, getFormat(pattern));
    }

    /**
     * 返回指定格式的时间字符串
     *
     * @param ts     时间戳
     * @param format 日期格式化方式
     * @return 格式化后的字符串时间
     */
    public static String formatTime(long ts, @NonNull DateFormat format) {
        return format.format(new Date(ts));
    }
}
