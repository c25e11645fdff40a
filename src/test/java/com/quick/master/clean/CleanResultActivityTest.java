package com.quick.master.clean;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.os.Binder;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;

import com.calronix.lockscreen.ui.LockScreenGuideActivity;
import com.ralrobex.clean.filemanager.util.FormatUtil;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.speedup.ui.FragmentPopLockscreenPermission;
import com.valvatec.notify_listen.NotifyListenGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CleanResultActivityTest {

    @Before
    public void grantStorage() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private CleanResultActivity start(Intent intent) throws InterruptedException {
        ActivityController<CleanResultActivity> controller =
                Robolectric.buildActivity(CleanResultActivity.class, intent).setup();
        CleanResultActivity activity = controller.get();
        // The simulated clean runs 3 s on a worker thread, then reports to the main looper.
        for (int i = 0; i < 200 && !Boolean.FALSE.equals(activity.viewModel.getCleaning().getValue()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void cleanShowsTheCleanedSizeAndReturns204() throws Exception {
        long size = 300L * 1024 * 1024;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanResultActivity.class).putExtra("DATA", size);
        CleanResultActivity activity = start(intent);

        assertEquals(204, shadowOf(activity).getResultCode());
        String expected = activity.getString(R.string.clean_cleand_success, FormatUtil.formatFileSize(size));
        assertEquals(expected, activity.binding.tipsText.getText().toString());
        assertEquals("已清理 300MB", expected);
    }

    @Test
    public void permissionRowOpensItsGuide() throws Exception {
        CleanResultActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), CleanResultActivity.class));
        assertEquals(204, shadowOf(activity).getResultCode());

        // Notification listener missing: its row comes first, the ad row last.
        RecyclerView list = activity.findViewById(R.id.bottom_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.open_btn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotifyListenGuideActivity.class.getName(), started.getComponent().getClassName());

        // Once granted, the row is gone on the next resume.
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/x.Listener");
        activity.getFragmentCleanBottom().reloadPermissionDatas();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void onMiuiTheFirstDaysPopTheLockScreenPermissionDialog() throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(10021, Binder.getCallingUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);

        CleanResultActivity activity = start(new Intent(app, CleanResultActivity.class));
        FragmentPopLockscreenPermission pop = (FragmentPopLockscreenPermission)
                activity.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(pop.getDialog().isShowing());
        pop.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LockScreenGuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pop.getDialog() == null || !pop.getDialog().isShowing());
    }
}
