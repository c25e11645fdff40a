/*
 * Guide for turning location on: picks its Lottie assets by ROM vendor and opens the system
 * location settings on a tap. Vendor checks run in the order Huawei, Xiaomi, Vivo, Oppo. Oppo and
 * any ROM that matches none of them get the oppo animation and image folder. For the background,
 * only an unmatched ROM or a failed asset read falls back to a bundled drawable.
 */
package com.valvatec.gps_guide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import com.base.common.tools.system.RomUtil;
import com.valvatec.common.CommonGuideActivity;
import com.valvatec.stats.GuideStats;

import java.io.IOException;
import java.io.InputStream;

public class GpsPermGuideActivity extends CommonGuideActivity{
    /**
     * Same values as the base class's guide codes. `openSettings` uses this request code, so the
     * base onActivityResult finishes the guide on return.
     */
    public static final int REQUEST_GPS_PERM_CODE = 0x00001000;
    public static final int RESULT_GPS_PERM_CODE = 0x00001001;
    public static final int RESULT_GPS_CANCEL_CODE = RESULT_GPS_PERM_CODE + 1;

    /**
     * open gps permission setting
     */
    public static void gotoGPSSettings(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The result comes back to `activity`'s onActivityResult with `requestCode`.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public String getAnimationPath() {
        if (RomUtil.isHuawei()) {
            return "anim/gps_perm/huawei/anim.json";
        } else if (RomUtil.isXiaomi()) {
            return "anim/gps_perm/xiaomi/anim.json";
        } else if (RomUtil.isVivo()) {
            return "anim/gps_perm/vivo/anim.json";
        } else if (RomUtil.isOppo()) {

        }
        // The empty Oppo branch falls through here along with every unmatched ROM.
        return "anim/gps_perm/oppo/anim.json";
    }

    @Override
    public String getImageFolder() {
        // Same vendor order as getAnimationPath, so the folder matches the chosen animation.
        if (RomUtil.isHuawei()) {
            return "anim/gps_perm/huawei/images";
        } else if (RomUtil.isXiaomi()) {
            return "anim/gps_perm/xiaomi/images";
        } else if (RomUtil.isVivo()) {
            return "anim/gps_perm/vivo/images";
        } else if (RomUtil.isOppo()) {

        }
        return "anim/gps_perm/oppo/images";
    }

    @Override
    public Drawable getBackgroundDrawable() {
        // Each vendor branch decodes img_1.png from that vendor's image folder.
        try {
            if (RomUtil.isHuawei()) {
                InputStream is = getAssets().open("anim/gps_perm/huawei/images/img_1.png");
                return Drawable.createFromStream(is, "bg");
            } else if (RomUtil.isXiaomi()) {
                InputStream is = getAssets().open("anim/gps_perm/xiaomi/images/img_1.png");
                return Drawable.createFromStream(is, "bg");
            } else if (RomUtil.isVivo()) {
                InputStream is = getAssets().open("anim/gps_perm/vivo/images/img_1.png");
                return Drawable.createFromStream(is, "bg");
            } else if (RomUtil.isOppo()) {
                InputStream is = getAssets().open("anim/gps_perm/oppo/images/img_1.png");
                return Drawable.createFromStream(is, "bg");
            }
            // A ROM that matches no vendor uses the bundled drawable, as does a missing asset
            // through the catch below.
            return getResources().getDrawable(R.drawable.gps_guide_gps_close_huawei);
        } catch (IOException e) {
            e.printStackTrace();
            return getResources().getDrawable(R.drawable.gps_guide_gps_close_huawei);
        }
    }

    @Override
    public GuideStats createStats() {
        return new GuideStats.GpsOpenGuide();
    }

    @Override
    public void openSettings() {
        // Passes this activity, so the settings result comes back here.
        gotoGPSSettings(this, REQUEST_GPS_PERM_CODE);
    }

    @Override
    public String getGuideTitle() {
        return "打开GPS";
    }
}
