/*
 * Runs the guide screen for floating-window permission and sends the user to this app's details
 * page in system settings. vivo gets vivo assets, and Oppo splits on API level above N between
 * oppo_h and oppo_l. Every other ROM reuses the oppo_h animation and images, but its background
 * comes from a bundled drawable. openSettings hands off to openAppSettings, which launches for
 * result with the parent's request code.
 */
package com.valvatec.pop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import com.base.common.tools.system.RomUtil;
import com.valvatec.common.CommonGuideActivity;
import com.valvatec.gps_guide.R;
import com.valvatec.stats.GuideStats;

import java.io.IOException;
import java.io.InputStream;

/**
 * 悬浮窗引导
 */
public class PopGuideActivity extends CommonGuideActivity {

    @Override
    public String getAnimationPath() {

        if (RomUtil.isVivo()) {
            return "anim/pop/vivo/anim.json";
        } else if (RomUtil.isOppo()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                return "anim/pop/oppo_h/anim.json";
            } else {
                return "anim/pop/oppo_l/anim.json";
            }
        } else {
            // Non-vivo, non-Oppo ROMs share the Oppo 7.1+ animation.
            return "anim/pop/oppo_h/anim.json";
        }
    }


    @Override
    public String getImageFolder() {
        if (RomUtil.isVivo()) {
            return "anim/pop/vivo/images";
        } else if (RomUtil.isOppo()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                return "anim/pop/oppo_h/images";
            } else {
                return "anim/pop/oppo_l/images";
            }
        } else {
            // This matches the animation fallback so the frames and JSON come from the same
            // folder.
            return "anim/pop/oppo_h/images";
        }
    }

    @Override
    public Drawable getBackgroundDrawable() {
        Drawable ret;
        // Here each Oppo branch reads img_3.png from its own folder, oppo_h or oppo_l. Other ROMs
        // use default_pop_bg_oppo, and so does an asset that fails to open.
        try {
            if (RomUtil.isVivo()) {
                InputStream is = getAssets().open("anim/pop/vivo/images/img_3.png");
                ret = Drawable.createFromStream(is, "bg");
            } else if (RomUtil.isOppo()) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    InputStream is = getAssets().open("anim/pop/oppo_h/images/img_3.png");
                    ret = Drawable.createFromStream(is, "bg");
                } else {
                    InputStream is = getAssets().open("anim/pop/oppo_l/images/img_3.png");
                    ret = Drawable.createFromStream(is, "bg");
                }
            } else {
                ret = getResources().getDrawable(R.drawable.default_pop_bg_oppo);
            }
        } catch (IOException e) {
            e.printStackTrace();
            ret = getResources().getDrawable(R.drawable.default_pop_bg_oppo);
        }
        return ret;
    }

    @Override
    public GuideStats createStats() {
        // Each call builds a new stats object with the floating-window guide's event names.
        return new GuideStats.PopGuide();
    }

    @Override
    public void openSettings() {
        openAppSettings();
    }

    public void openAppSettings() {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Uri.fromParts builds a package: URI for this app's own package, so the details
            // screen opens for this app.
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, REQUEST_PERMISSION_GUIDE_CODE);
        } catch (Exception e) {
            // Any launch failure, including a missing handling activity, is only logged; the user
            // gets no toast.
            e.printStackTrace();
        }
    }

    @Override
    public String getGuideTitle() {
        return "悬浮窗";
    }
}
