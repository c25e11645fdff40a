/*
 * Shows a guide screen with a looping animation and an image chosen by the device ROM. Tapping the
 * guide area sends the user to the system notification-access settings, opened for result with
 * REQUEST_PERM_CODE. Coming back from settings reports RESULT_PERM_CODE to the caller, and
 * pressing back reports RESULT_CANCEL_CODE. Both paths finish the activity.
 */
package com.david.notification.ui;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.base.common.tools.system.RomUtil;
import com.base.common.tools.system.ToastManager;
import com.david.notification.R;

public class NotifycationListenerGuideActivity extends FragmentActivity {
    /**
     * 0x1000 is 4096. The two result codes derive from it as 0x1001 and 0x1002, so they differ
     * from each other and from RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    public static final int REQUEST_PERM_CODE = 0x1000;
    public static final int RESULT_PERM_CODE = REQUEST_PERM_CODE + 1;
    public static final int RESULT_CANCEL_CODE = REQUEST_PERM_CODE + 2;
    public LottieAnimationView lottieAnimationView;
    public ImageView guideImageView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifycation_push_guide);
        lottieAnimationView = findViewById(R.id.lav);
        guideImageView = findViewById(R.id.image_view);

        findViewById(R.id.click_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppSettings();
            }
        });

        configureAnimation();
        configureImage();

    }

    /**
     * Picks the Lottie animation and its image folder by RomUtil checks. A device matching neither
     * check gets the same assets as the first branch. The animation repeats forever.
     */
    private void configureAnimation() {
        if (lottieAnimationView != null) {
            if (RomUtil.isOppo()) {
                lottieAnimationView.setAnimation("push/oppo/push.json");
                lottieAnimationView.setImageAssetsFolder("push/oppo/images");
            } else if (RomUtil.isVivo()) {
                lottieAnimationView.setAnimation("push/vivo/push.json");
                lottieAnimationView.setImageAssetsFolder("push/vivo/images");
            } else {
                // fallback
                lottieAnimationView.setAnimation("push/oppo/push.json");
                lottieAnimationView.setImageAssetsFolder("push/oppo/images");
            }
            lottieAnimationView.enableMergePathsForKitKatAndAbove(true);
            lottieAnimationView.requestLayout();
            lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
            lottieAnimationView.playAnimation();
        }
    }

    /**
     * Only the three RomUtil checks set an image. On any other device the ImageView keeps whatever
     * the layout gives it.
     */
    private void configureImage() {
        if (RomUtil.isOppo()) {
            guideImageView.setImageResource(R.drawable.bg_app_settings_oppo);
        } else if (RomUtil.isVivo()) {
            guideImageView.setImageResource(R.drawable.bg_app_settings_vivo);
        } else if (RomUtil.isMiui()) {
            guideImageView.setImageResource(R.drawable.ic_miui_settings_1);
        }
    }

    /**
     * The resultCode from settings is ignored. Any return for REQUEST_PERM_CODE reports
     * RESULT_PERM_CODE, whether or not access was actually granted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERM_CODE) {
            setResult(RESULT_PERM_CODE);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets the cancel result before finishing, so the caller can tell it apart from a
        // return from settings.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCEL_CODE);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tries the standard notification-listener settings action first. If no activity handles it,
     * it falls back to an explicit settings component with a fragment extra. If that also throws,
     * a toast tells the user the device is not supported.
     */
    public void openAppSettings() {
        try {
            Intent localIntent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            startActivityForResult(localIntent, REQUEST_PERM_CODE);
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity"));
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                startActivityForResult(intent, REQUEST_PERM_CODE);
            } catch (Exception exx) {
                exx.printStackTrace();
                ToastManager.makeText(this, "对不起，您的手机暂不支持", Toast.LENGTH_SHORT).show();
            }
            e.printStackTrace();
        }
    }

}
