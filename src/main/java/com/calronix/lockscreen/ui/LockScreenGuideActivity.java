package com.calronix.lockscreen.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.valvatec.common.CommonGuideActivity;
import com.valvatec.gps_guide.R;
import com.valvatec.stats.GuideStats;

/**
 * Guide to MIUI's "show pop-ups while in the background" permission, which the lock screen needs;
 * opens MIUI's permission editor for this app, or the app's details page where there is none.
 */
public class LockScreenGuideActivity extends CommonGuideActivity {

    @Override
    public String getAnimationPath() {
        return "anim/lockscreen/anim.json";
    }

    @Override
    public String getImageFolder() {
        return "anim/lockscreen/images";
    }

    @Override
    public Drawable getBackgroundDrawable() {
        return getResources().getDrawable(R.drawable.default_pop_bg_oppo);
    }

    @Override
    public GuideStats createStats() {
        return new GuideStats.PopGuide();
    }

    @Override
    public String getGuideTitle() {
        return getString(R.string.lockscreen_guide_title);
    }

    @Override
    public void openSettings() {
        try {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", getPackageName());
            startActivityForResult(intent, REQUEST_PERMISSION_GUIDE_CODE);
        } catch (Exception e) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, REQUEST_PERMISSION_GUIDE_CODE);
        }
    }
}
