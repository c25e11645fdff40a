package com.ralrobex.filemanager.tabs.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.evernote.android.category.CategoryActivity;
import com.quick.master.clean.CleanResultActivity;
import com.ralrobex.clean.filemanager.util.FormatUtil;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.permission.PermissionActivity;
import com.ralrobex.filemanager.service.GarbageService;
import com.ralrobex.filemanager.speedup.ForceSpeedActivity;
import com.tencent.category.TenCentActivity;
import com.valvatec.gps_guide.GpsDialog;
import com.valvatec.gps_guide.GpsPermGuideActivity;
import com.yanzhenjie.permission.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private Application app;
    private FragmentActivity host;
    private HomeFragment fragment;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void start() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(1);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void showsStoredSizeAndFollowsGarbageBroadcast() {
        SPUtils.getInstance().put("SP_GARBAGE_COUNT_KEY", 5L * 1024 * 1024);
        start();
        idle(20);
        fragment.binding.executePendingBindings();
        assertEquals(FormatUtil.formatFileSize(5L * 1024 * 1024).toFullString(),
                fragment.binding.sizeText.getText().toString() + fragment.binding.unitText.getText());

        Intent garbage = new Intent(GarbageService.Companion.getNewGarbageAction());
        garbage.putExtra("data", 2L * 1024 * 1024 * 1024);
        app.sendBroadcast(garbage);
        idle(1);
        fragment.binding.executePendingBindings();
        assertEquals(FormatUtil.formatFileSize(2L * 1024 * 1024 * 1024).toFullString(),
                fragment.binding.sizeText.getText().toString() + fragment.binding.unitText.getText());
    }

    @Test
    public void cleanWithLocationOpensCleanResultAndCleanedModeOnResult() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SPUtils.getInstance().put("SP_GARBAGE_COUNT_KEY", 300L * 1024 * 1024);
        start();
        assertEquals(View.GONE, fragment.binding.warning.getVisibility());

        fragment.binding.actionButton.performClick();
        idle(1);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CleanResultActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(300L * 1024 * 1024, started.intent.getLongExtra("DATA", 0));

        shadowOf(host).receiveResult(started.intent, HomeFragment.RESULT_CLEANED, null);
        idle(1);
        assertEquals("再次清理", fragment.binding.actionButton.getText().toString());
        assertEquals(0L, SPUtils.getInstance().getLong("SP_GARBAGE_COUNT_KEY", -1L));
        assertEquals(fragment.viewModel.getDISPLAY_MODE_CLEANED(), fragment.viewModel.getDisplayMod().getValue());
    }

    @Test
    public void cleanWithoutLocationOpensCleanResultOnceGranted() throws Exception {
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        start();
        fragment.binding.actionButton.performClick();
        idle(1);
        Intent request = shadowOf(host).getNextStartedActivity();
        Activity bridge = Robolectric.buildActivity(
                Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request).setup().get();
        shadowOf(app).grantPermissions(Permission.Group.LOCATION);
        bridge.onRequestPermissionsResult(1, Permission.Group.LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle(1);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CleanResultActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(View.GONE, fragment.binding.warning.getVisibility());
    }

    @Test
    public void gpsOffShowsGpsDialogWhoseButtonOpensTheGuide() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        start();
        fragment.binding.actionButton.performClick();
        idle(1);
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag("GpsDialog");
        assertTrue(dialog instanceof GpsDialog);
        dialog.getView().findViewById(com.valvatec.gps_guide.R.id.go_btn).performClick();
        idle(1);
        assertEquals(GpsPermGuideActivity.class.getName(),
                shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void warningWithoutLocationAsksThenOpensPermissionPage() throws InterruptedException {
        start();
        assertEquals(View.VISIBLE, fragment.binding.warning.getVisibility());
        fragment.binding.warning.performClick();
        idle(1);
        // never asked: the system's permission dialog
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.getAction());

        // once denied: the app's permission page
        for (String permission : Permission.Group.LOCATION) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        Thread.sleep(600); // the clicks are throttled to one per 500 ms
        fragment.binding.warning.performClick();
        idle(1);
        started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("firstRequest", started.getStringExtra("requestType"));
    }

    @Test
    public void gridEntriesOpenTheirScreensWithExtras() throws InterruptedException {
        start();
        RecyclerView grid = fragment.binding.classifyList;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        Class<?>[] screens = {ForceSpeedActivity.class, TenCentActivity.class, CategoryActivity.class,
                CategoryActivity.class, TenCentActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Thread.sleep(600); // the clicks are throttled to one per 500 ms
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            idle(1);
            Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (i == 1 || i == 4) {
                assertEquals(i == 1 ? 1 : 2, intent.getIntExtra("CATEGOY_TYPE", 0));
            } else if (i == 2 || i == 3) {
                assertEquals(i == 2 ? "APK" : "BIG_FILE", intent.getStringExtra("CATEGOY_TYPE"));
                assertNotNull(intent.getStringArrayListExtra("DATA"));
            }
        }
    }
}
