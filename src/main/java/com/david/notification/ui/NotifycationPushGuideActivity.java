/*
 * Guides the user to this app's system details settings page, with a looping Lottie animation and
 * a background chosen by ROM. Tapping the click view opens that page for a result. Whenever the
 * page returns, the activity reports RESULT_PERM_CODE to its caller and closes. Back reports
 * RESULT_CANCEL_CODE instead.
 */
package com.david.notification.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.base.common.tools.system.RomUtil;
import com.david.notification.R;

public class NotifycationPushGuideActivity extends FragmentActivity {

  /**
   * Request code for the settings page; onActivityResult acts only on this value.
   */
  public static final int REQUEST_PERM_CODE = 4096;
  public static final int RESULT_PERM_CODE = 4097;
  public static final int RESULT_CANCEL_CODE = 4098;

  public LottieAnimationView animationView;
  public ImageView backgroundImage;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_notifycation_push_guide);

    animationView = (LottieAnimationView) findViewById(R.id.lav);
    backgroundImage = (ImageView)findViewById(R.id.image_view);

    findViewById(R.id.click_view).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openAppSettings();
      }
    });

    // Both helpers use the views assigned just above, so they must run after findViewById.
    loadAnimation();
    applyRomBackground();
  }

  private void loadAnimation() {
    if(animationView != null) {
      if(RomUtil.isOppo()) {
        animationView.setAnimation("push/oppo/push.json");
        animationView.setImageAssetsFolder("push/oppo/images");
      } else if(RomUtil.isVivo()) {
        animationView.setAnimation("push/vivo/push.json");
        animationView.setImageAssetsFolder("push/vivo/images");
      }else {
        animationView.setAnimation("push/oppo/push.json");
        animationView.setImageAssetsFolder("push/oppo/images");
      }

      animationView.enableMergePathsForKitKatAndAbove(true);
      animationView.requestLayout();
      // INFINITE keeps the guide looping until the activity finishes.
      animationView.setRepeatCount(ValueAnimator.INFINITE);
      animationView.playAnimation();
    }
  }

  /**
   * When no ROM check matches, the image view keeps whatever its layout sets. MIUI gets its own
   * background even though it plays the Oppo animation.
   */
  private void applyRomBackground() {
    if(RomUtil.isOppo()) {
      backgroundImage.setImageResource(R.drawable.bg_app_settings_oppo);
    } else if (RomUtil.isVivo()) {
      backgroundImage.setImageResource(R.drawable.bg_app_settings_vivo);
    } else if (RomUtil.isMiui()) {
      backgroundImage.setImageResource(R.drawable.ic_miui_settings_1);
    }

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // resultCode and data are ignored: any return from the settings page reports RESULT_PERM_CODE.
    if(requestCode == REQUEST_PERM_CODE) {
      setResult(RESULT_PERM_CODE);
      finish();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back sets the cancel code and finishes, and the key event still goes on to the superclass.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      setResult(RESULT_CANCEL_CODE);
      finish();
    }

    return super.onKeyDown(keyCode, event);
  }

  public void openAppSettings() {
    try {
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      Uri uri = Uri.fromParts("package", getPackageName(), null);
      intent.setData(uri);
      // A failure to start, such as no activity handling the action, is caught and only printed,
      // and the guide stays open.
      startActivityForResult(intent, REQUEST_PERM_CODE);
    }catch (Exception e) {
      e.printStackTrace();
    }
  }
}
