/*
 * Shows a guide page for a system setting, records statistics for it, and returns a result code to
 * the screen that started it. onCreate reads the "ref" extra and builds `stats` through
 * `createStats`, then sends the exposure event. It then hands `guideHandle` to a new
 * `CommonGuideFragment`, which calls back through it for its content and on a tap. Subclasses
 * supply the content and `openSettings`. Coming back from a request made with
 * `REQUEST_PERMISSION_GUIDE_CODE` finishes with the success code, and back finishes with the
 * cancel code.
 */
package com.valvatec.common;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.base.statistic.stats_own.ClickStatistic;
import com.base.statistic.stats_own.PageStatistic;
import com.valvatec.gps_guide.R;
import com.valvatec.stats.GuideStats;

public abstract class CommonGuideActivity extends FragmentActivity {
    public static final int REQUEST_PERMISSION_GUIDE_CODE = 0x00001000;
    public static final int RESULT_PERMISSION_GUIDE_CODE = 0x00001001;
    /**
     * Works out to 0x00001002, one above the success code.
     */
    public static final int RESULT_PERMISSION_GUIDE_CANCEL_CODE = RESULT_PERMISSION_GUIDE_CODE + 1;

    public CommonGuideFragment fragment;
    public String ref;
    public GuideStats stats;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is checked, and `resultCode` and `data` are ignored. Any return
        // from a screen started with this code ends the guide with the success code, so a
        // subclass's `openSettings` must start its screen with the value 0x00001000.
        if (requestCode == REQUEST_PERMISSION_GUIDE_CODE) {
            setResult(RESULT_PERMISSION_GUIDE_CODE);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_guide);

        ref = getIntent().getStringExtra("ref");
        // `stats` has to exist before the exposure event below. It is also needed before back or a
        // guide tap can happen, since both dereference it.
        stats = createStats();

        new PageStatistic.Builder()
                .setEvent(stats.getExposeEvent())
                .setRef(ref)
                .build()
                .send();

        // `guideHandle` is a field initialiser, so it already exists when onCreate runs.
        fragment = CommonGuideFragment.newInstance(guideHandle);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_root, fragment)
                .commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the cancel event, sets the cancel code and finishes, and the key still goes
        // on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new ClickStatistic.Builder()
                    .setEvent(stats.getCancelEvent())
                    .setRef(ref)
                    .build()
                    .send();

            setResult(RESULT_PERMISSION_GUIDE_CANCEL_CODE);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Forwards the fragment's callbacks to the abstract methods, so the fragment only ever sees
     * the `GuideHandle` interface.
     */
    public GuideHandle guideHandle = new GuideHandle() {
        @Override
        public Drawable getBackgroundDrawable() {
            return CommonGuideActivity.this.getBackgroundDrawable();
        }

        @Override
        public String getAnimationPath() {
            return CommonGuideActivity.this.getAnimationPath();
        }

        @Override
        public String getImageFolder() {
            return CommonGuideActivity.this.getImageFolder();
        }

        @Override
        public void onGuideClick() {
            // open permission setting
            openSettings();

            // The open event is sent after `openSettings` has started the settings screen.
            new ClickStatistic.Builder()
                    .setEvent(stats.getOpenEvent())
                    .setRef(ref)
                    .build()
                    .send();
        }

        @Override
        public String getTitle() {
            return getGuideTitle();
        }
    };

    public abstract Drawable getBackgroundDrawable();

    public abstract String getImageFolder();

    public abstract String getAnimationPath();

    public abstract GuideStats createStats();

    public abstract String getGuideTitle();

    public abstract void openSettings();

}
