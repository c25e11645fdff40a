package com.ralrobex.filemanager.speedup;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.speedup.ui.FragmentTopAreaClean;
import com.ralrobex.filemanager.speedup.ui.FragmentTopAreaCleaned;
import com.ralrobex.filemanager.speedup.ui.FragmentTopAreaRequestPermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForceSpeedActivityTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void grantStorage() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The last scan, as the view model keeps it: its time, its warning count, each row's size. */
    private static void lastScan(long agoMillis, int count, String sizes) {
        SPUtils.getInstance().put("SP_SPEEDUP_CLEAN_TIME", System.currentTimeMillis() - agoMillis);
        SPUtils.getInstance().put("warning_count", count);
        SPUtils.getInstance().put("warning_datas", sizes);
    }

    private static Fragment top(ForceSpeedActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.top_container);
    }

    @Test
    public void scanCleanableCleanClickCleaned() throws Exception {
        grantStorage();
        lastScan(60_000, 2, "[0,120,0,300]");
        ActivityController<ForceSpeedActivity> controller = Robolectric.buildActivity(ForceSpeedActivity.class).setup();
        ForceSpeedActivity activity = controller.get();

        waitFor(() -> "CLEANABLE".equals(activity.getFms().getCurrentState()));
        assertTrue(top(activity) instanceof FragmentTopAreaClean);
        assertEquals(View.VISIBLE, activity.binding.cleanButton.getVisibility());
        assertTrue(activity.binding.cleanButton.isEnabled());

        activity.binding.cleanButton.performClick();
        assertEquals("CLEANING", activity.getFms().getCurrentState());
        waitFor(() -> "CLEANED".equals(activity.getFms().getCurrentState()));
        assertTrue(top(activity) instanceof FragmentTopAreaCleaned);
        assertEquals(activity.getString(R.string.cleaned_warning_counts, 2),
                ((FragmentTopAreaCleaned) top(activity)).binding.tipsBottom.getText().toString());
        assertEquals(View.GONE, activity.binding.cleanButton.getVisibility());

        controller.pause().stop().destroy();
        assertTrue(activity.getFms().isTerminated());
    }

    @Test
    public void resultIsKeptTenMinutes() throws Exception {
        grantStorage();
        // Cleaned a minute ago: the screen shows the clean state with nothing left to do.
        lastScan(60_000, 0, "");
        ForceSpeedActivity activity = Robolectric.buildActivity(ForceSpeedActivity.class).setup().get();
        waitFor(() -> "FINISH".equals(activity.getFms().getCurrentState()));
        assertEquals(View.GONE, activity.binding.cleanButton.getVisibility());
        assertEquals(0, (int) activity.viewModel.getWarningCount().getValue());

        // Eleven minutes on, it scans again and records the new scan.
        lastScan(11 * 60_000, 0, "");
        long before = System.currentTimeMillis();
        ForceSpeedActivity again = Robolectric.buildActivity(ForceSpeedActivity.class).setup().get();
        waitFor(() -> again.viewModel.getWarningCount().getValue() >= 0);
        assertTrue(SPUtils.getInstance().getLong("SP_SPEEDUP_CLEAN_TIME") >= before);
    }

    @Test
    public void withoutPermissionTheTopAreaAsksAndMovesOn() throws Exception {
        ForceSpeedActivity activity = Robolectric.buildActivity(ForceSpeedActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(activity).getNextStartedActivity();
        Activity permissionActivity = Robolectric.buildActivity(
                Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request).setup().get();
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        permissionActivity.onRequestPermissionsResult(1, permissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        waitFor(() -> "VEST".equals(activity.getFms().getCurrentState()));
        assertTrue(top(activity) instanceof FragmentTopAreaRequestPermission);
        ((FragmentTopAreaRequestPermission) top(activity)).binding.actionButton.performClick();
        assertEquals("SCAN", activity.getFms().getCurrentState());
    }
}
