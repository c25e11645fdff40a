package com.david.notification.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.david.notification.R;
import com.david.notification.adapter.InstalledAppAdapter;
import com.david.notification.service.ListenerHost;
import com.david.notification.service.NotificationReceiverService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ListenerHost.class, qualifiers = "w360dp-h1280dp")
public class NotificationCleanActivityTest {
    private ServiceController<NotificationReceiverService> controller;
    private ListenerHost.Replies replies;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        InstalledAppAdapter.saveSelectedPackages(context, new ArrayList<>(Arrays.asList("com.kept.app")));
        install("com.app.one", "App One");
        install("com.app.two", "App Two");
        replies = new ListenerHost.Replies();
        controller = ListenerHost.bind();
        replies.next(NotificationReceiverService.STATE_EMPTY);
        ListenerHost.post(controller.get(), "com.app.one", 1, "one-a");
        ListenerHost.post(controller.get(), "com.app.one", 2, "one-b");
        ListenerHost.post(controller.get(), "com.app.two", 1, "two-a");
        ListenerHost.post(controller.get(), "com.kept.app", 1, "kept");
    }

    @After
    public void tearDown() {
        replies.close();
        controller.destroy();
    }

    @Test
    public void listsOtherAppsNotificationsThenCleansThemAndShowsTheCounts() throws Exception {
        NotificationCleanActivity activity = Robolectric.buildActivity(NotificationCleanActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.notification_total_count);
        await(total, "3");
        List<String> rows = texts(activity.notificationList, new ArrayList<String>());
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("App One", "2 条", "App Two", "1 条", "one-a", "two-a")));
        assertTrue(rows.toString(), !rows.contains("kept"));

        activity.findViewById(R.id.clean_button).performClick();
        await(activity.findViewById(R.id.tv_clean_notification_count), "3条通知已被清理");
        assertEquals("累计清理3条通知", ((TextView) activity.findViewById(R.id.tv_clean_total_count)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clean_succeed).getVisibility());
        assertEquals(1, controller.get().getActiveNotifications().length);
    }

    private static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static void await(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.contentEquals(view.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, view.getText().toString());
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
