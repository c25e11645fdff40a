package com.pelbetec.boing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.allatec.clean.CleanResultActivity;
import com.allatec.clean.PushActivity;
import com.mobile.clean.activity.NotifyListActivity;
import com.mobile.clean.receiver.CharingReceiver;
import com.mobile.clean.receiver.WifiChangeReceiver;
import com.mobile.clean.service.MainSyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class ShellComponentsTest {

    @Test
    public void eachShellComponentIsRegisteredAndStarts() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Class<?>[] activities = {AgreeActivity.class, AuthActivity.class, UserCenterActivity.class,
                UserReportActivity.class, CleanResultActivity.class, PushActivity.class, NotifyListActivity.class};
        for (Class<?> type : activities) {
            pm.getActivityInfo(new ComponentName(pkg, type.getName()), 0);
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) type).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertEquals(1, content.getChildCount());
        }
        pm.getReceiverInfo(new ComponentName(pkg, CharingReceiver.class.getName()), 0);
        pm.getReceiverInfo(new ComponentName(pkg, WifiChangeReceiver.class.getName()), 0);
        pm.getServiceInfo(new ComponentName(pkg, MainSyncService.class.getName()), 0);
        assertNotNull(Robolectric.buildService(MainSyncService.class).create().get());
    }
}
