package com.david.notification.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;
import android.widget.TextView;

import com.david.notification.R;
import com.david.notification.service.ListenerHost;
import com.david.notification.service.NotificationReceiverService;
import com.melsaro.keepalive.entity.notification.NotificationCleanOrListEvent;
import com.melsaro.keepalive.entity.notification.NotificationListEvent;

import org.greenrobot.eventbus.EventBus;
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
public class NotificationCleanWhiteListActivityTest {

    @Test
    public void prepareSelectsNamedAppsAndASwitchKeepsAnAppsNotificationsFromTheCleaner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        launcher("com.kept.app", "保留");
        launcher("com.app.one", "App One");
        launcher("com.tencent.mm", "微信");

        // A host screen opens the cleaner; with no listener access yet the guide opens.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationCleanWhiteListActivity.Companion.prepare(host);
        assertEquals(NotificationPermGuideActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // WeChat and the app itself (a launcher app too) are pre-selected.
        assertEquals("[\"com.tencent.mm\",\"com.ralrobex.filemanager\"]", app.getSharedPreferences("notification", 0)
                .getString("notification_selected_app_package", ""));

        NotificationCleanWhiteListActivity activity =
                Robolectric.buildActivity(NotificationCleanWhiteListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.notification_installed_app_list_view);
        List<String> names = new ArrayList<>();
        Switch kept = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.notification_app_list_name_tv)).getText().toString();
            names.add(name);
            Switch s = list.getChildAt(i).findViewById(R.id.notification_app_list_switch);
            assertEquals(name, name.equals("微信") || name.equals(app.getString(R.string.app_name)), s.isChecked());
            if (name.equals("保留")) {
                kept = s;
            }
        }
        // Fixed priority first, then by pinyin initial: "App One" (a) before "保留" (b).
        assertTrue(names.toString(), names.indexOf("微信") < names.indexOf("App One")
                && names.indexOf("App One") < names.indexOf("保留"));
        kept.performClick();

        ListenerHost.Replies replies = new ListenerHost.Replies();
        ServiceController<NotificationReceiverService> controller = ListenerHost.bind();
        replies.next(NotificationReceiverService.STATE_EMPTY);
        ListenerHost.post(controller.get(), "com.kept.app", 1, "kept");
        ListenerHost.post(controller.get(), "com.app.one", 1, "one");
        EventBus.getDefault().post(new NotificationCleanOrListEvent(NotificationReceiverService.LIST_ACTION));
        NotificationListEvent event = replies.next(NotificationReceiverService.STATE_HAS_ITEMS);
        replies.close();
        controller.destroy();
        assertEquals(1, event.getCount());
        assertEquals(Arrays.asList("com.app.one"), Arrays.asList(event.getNotificationBeans().get(0).getAppPackage()));
    }

    private static void launcher(String pkg, String label) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
