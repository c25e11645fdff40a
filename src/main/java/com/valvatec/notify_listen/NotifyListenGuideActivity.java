/*
 * Runs the guide screen for notification-listener permission. It picks a device-specific
 * animation, image folder and background for vivo, for Oppo (split by API level) and for all other
 * ROMs, then opens the system notification-access settings. The overrides give the parent guide
 * activity its assets, a stats object and a title. openSettings hands off to openAppSettings,
 * which tries the standard settings action first and then a direct settings component. If both
 * fail, it shows a toast.
 */
package com.valvatec.notify_listen;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.Toast;

import com.base.common.tools.system.RomUtil;
import com.base.common.tools.system.ToastManager;
import com.valvatec.AppNameUtils;
import com.valvatec.common.CommonGuideActivity;
import com.valvatec.gps_guide.R;
import com.valvatec.stats.GuideStats;

import java.io.IOException;
import java.io.InputStream;

/**
 * 通知栏监听权限引导
 */
public class NotifyListenGuideActivity extends CommonGuideActivity {
    @Override
    public String getAnimationPath() {
        // vivo has its own asset set. Oppo splits on API level: SDK_INT above N (24) means Android
        // 7.1 or later gets oppo_h, and 7.0 or earlier gets oppo_l. Every other ROM gets the
        // xiaomi_huawei set.
        if (RomUtil.isVivo()) {
            return "anim/notify_listen/vivo/anim.json";
        } else if (RomUtil.isOppo()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                return "anim/notify_listen/oppo_h/anim.json";
            } else {
                return "anim/notify_listen/oppo_l/anim.json";
            }
        } else {
            return "anim/notify_listen/xiaomi_huawei/anim.json";
        }
    }

    /**
     * This mirrors getAnimationPath branch for branch, so the image folder pairs with the
     * animation file chosen for the same device.
     */
    @Override public String getImageFolder() {
        if (RomUtil.isVivo()) {
            return "anim/notify_listen/vivo/images";
        } else if (RomUtil.isOppo()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                return "anim/notify_listen/oppo_h/images";
            } else {
                return "anim/notify_listen/oppo_l/images";
            }
        } else {
            return "anim/notify_listen/xiaomi_huawei/images";
        }
    }

    @Override
    public Drawable getBackgroundDrawable() {
        Drawable ret;
        // vivo and Oppo 7.1+ read img_3.png from their own asset folder, and Oppo 7.0 or earlier
        // reads it from the xiaomi_huawei folder. Other ROMs get the bundled default_pop_bg_oppo
        // drawable, and so does any IOException from opening an asset.
        try {
            if (RomUtil.isVivo()) {
                InputStream is = getAssets().open("anim/notify_listen/vivo/images/img_3.png");
                ret = Drawable.createFromStream(is, "bg");
            } else if (RomUtil.isOppo()) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    InputStream is = getAssets().open("anim/notify_listen/oppo_h/images/img_3.png");
                    ret = Drawable.createFromStream(is, "bg");
                } else {
                    InputStream is = getAssets().open("anim/notify_listen/xiaomi_huawei/images/img_3.png");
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
        // Each call builds a new stats object that carries the notify-listen expose, open and
        // cancel event names.
        return new GuideStats.NotifyListenGuide();
    }

    @Override
    public String getGuideTitle() {
        // The title is the app's display name as resolved by AppNameUtils, not a fixed string.
        return AppNameUtils.getAppName(this);
    }

    @Override
    public void openSettings() {
        openAppSettings();
    }

    public void openAppSettings() {
        try {
            // This is the platform's notification-listener settings action.
            // ActivityNotFoundException means no activity on the device handles it.
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            // Both launch attempts use REQUEST_PERMISSION_GUIDE_CODE, so the result arrives under
            // one code either way.
            startActivityForResult(intent, REQUEST_PERMISSION_GUIDE_CODE);
        } catch (ActivityNotFoundException e) {
            try {
                // Fallback: the intent targets the settings app's notification-access activity by
                // explicit class name. The :settings:show_fragment extra names the fragment to
                // open.
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.android.settings",
                        "com.android.settings.Settings$NotificationAccessSettingsActivity"));
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                startActivityForResult(intent, REQUEST_PERMISSION_GUIDE_CODE);
            } catch (Exception exp) {
                exp.printStackTrace();
                ToastManager.makeText(this, "对不起，您的手机暂不支持", Toast.LENGTH_SHORT).show();
            }
            // The first attempt's exception is logged only after the fallback has run, whether the
            // fallback succeeded or not.
            e.printStackTrace();
        }
    }
}
