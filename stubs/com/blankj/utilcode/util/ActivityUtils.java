// Stand-in for blankj utilcode (served only for AndroidX): the activities of this process, read from the
// ActivityThread as the library does.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivityUtils {
    public static List<Activity> getActivityList() {
        List<Activity> list = new ArrayList<>();
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activities = threadClass.getDeclaredField("mActivities");
            activities.setAccessible(true);
            for (Object record : ((Map<?, ?>) activities.get(thread)).values()) {
                Field activity = record.getClass().getDeclaredField("activity");
                activity.setAccessible(true);
                Object a = activity.get(record);
                if (a != null) {
                    list.add((Activity) a);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
