package com.ralrobex.filemanager.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.filemanager.permission.PermissionActivity;
import com.ralrobex.filemanager.tabs.home.HomeFragment;
import com.ralrobex.filemanager.tabs.my.MyFragment;
import com.yanzhenjie.permission.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static HomeActivity start(Intent intent) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home;
    }

    @Test
    public void tabsFromAssetsSwitchThePages() {
        HomeActivity home = start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        assertEquals(2, home.fgLists.size());
        assertTrue(home.fgLists.get(0) instanceof HomeFragment);
        assertTrue(home.fgLists.get(1) instanceof MyFragment);
        assertEquals(0, home.binding.viewPager.getCurrentItem());

        ViewGroup tabs = home.binding.tabBar;
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.binding.viewPager.getCurrentItem());
        assertEquals(View.GONE, home.binding.deepLinkBack.getVisibility());
    }

    @Test
    public void deepLinkLaunchShowsTheBackButtonThatOpensTheBackUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .setData(Uri.parse("app://home?back_url=http%3A%2F%2Flocalhost%2Fback&btn_name=Back"));
        HomeActivity home = start(intent);
        assertEquals(View.VISIBLE, home.binding.deepLinkBack.getVisibility());
        home.binding.deepLinkBack.performClick();
        Intent back;
        do {
            back = shadowOf(home).getNextStartedActivity();
        } while (back != null && !Intent.ACTION_VIEW.equals(back.getAction()));
        assertEquals("http://localhost/back", back.getDataString());
    }

    @Test
    public void permissionPageFromTheWarningReturnsToTheHomeTab() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = start(new Intent(app, HomeActivity.class));
        HomeFragment tab = (HomeFragment) home.fgLists.get(0);
        assertEquals(View.VISIBLE, tab.binding.warning.getVisibility());
        for (String permission : Permission.Group.LOCATION) { // once denied: the app's permission page
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        tab.binding.warning.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult opened;
        do {
            opened = shadowOf(home).getNextStartedActivityForResult();
        } while (!PermissionActivity.class.getName().equals(opened.intent.getComponent().getClassName()));
        shadowOf(home).clearNextStartedActivities();

        // the user grants location (and storage) and GPS is on
        shadowOf(app).grantPermissions(Permission.Group.LOCATION);
        shadowOf(app).grantPermissions(Permission.Group.STORAGE);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class, opened.intent);
        shadowOf(controller.get()).setCallingActivity(home.getComponentName());
        PermissionActivity page = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertNull(shadowOf(page).getNextStartedActivity()); // no second home

        shadowOf(home).receiveResult(opened.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tab.binding.warning.getVisibility());
    }
}
