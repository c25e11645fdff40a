/*
 * Runs the guide screen for notification permission, with only two asset sets. vivo devices use
 * the vivo paths and every other device uses the oppo paths for both animation and images. For the
 * background, vivo and Oppo load img_3.png from their folders, while other ROMs, and any asset
 * failure, use the gps_guide_gps_close_huawei drawable. Settings opens this app's details page for
 * result.
 */
package com.valvatec.push_guide;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.base.common.tools.system.RomUtil;
import com.valvatec.common.CommonGuideActivity;
import com.valvatec.gps_guide.R;
import com.valvatec.stats.GuideStats;

import java.io.IOException;
import java.io.InputStream;

public class PushGuideActivity extends CommonGuideActivity {
    @Override
    public String getAnimationPath() {
        if (RomUtil.isVivo()) {
            return "anim/push/vivo/anim.json";
        } else if (RomUtil.isOppo()) {
        }
        return "anim/push/oppo/anim.json";
    }

    @Override public String getImageFolder() {
        if (RomUtil.isVivo()) {
            return "anim/push/vivo/images";
        } else if (RomUtil.isOppo()) {
        }
        return "anim/push/oppo/images";
    }

    @Override
    public Drawable getBackgroundDrawable() {
        Drawable ret;
        try {
            // Unlike the path methods, this branch splits three ways: only vivo and Oppo read an
            // asset image.
            if (RomUtil.isVivo()) {
                InputStream is = getAssets().open("anim/push/vivo/images/img_3.png");
                ret = Drawable.createFromStream(is, "bg");
            } else if (RomUtil.isOppo()) {
                InputStream is = getAssets().open("anim/push/oppo/images/img_3.png");
                ret = Drawable.createFromStream(is, "bg");
            } else {
                ret = getResources().getDrawable(R.drawable.gps_guide_gps_close_huawei);
            }
        } catch (IOException e) {
            e.printStackTrace();
            ret = getResources().getDrawable(R.drawable.gps_guide_gps_close_huawei);
        }
        return ret;
    }

    @Override
    public GuideStats createStats() {
        // This returns the NotifyPushGuide stats, which carry the push-guide event names.
        return new GuideStats.NotifyPushGuide();
    }

    @Override
    public void openSettings() {
        openAppSettings();
    }

    public void openAppSettings() {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package: URI targets this app, so the user lands on its own details page.
            // Failures are logged only.
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, REQUEST_PERMISSION_GUIDE_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public String getGuideTitle() {
        return "通知";
    }
}
