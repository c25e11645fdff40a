package com.valvatec.common;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.valvatec.gps_guide.GpsPermGuideActivity;
import com.valvatec.gps_guide.R;
import com.valvatec.notify_listen.NotifyListenGuideActivity;
import com.valvatec.push_guide.PushGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideRomsTest {

    /** Each ROM the guides name, and one they don't: every guide starts, loads its animation and shows its title. */
    @Test
    public void guidesStartOnEveryRom() throws InterruptedException {
        String[] makers = {"vivo", "OPPO", "HUAWEI", "Xiaomi", "Google"};
        Class<?>[] guides = {NotifyListenGuideActivity.class, PushGuideActivity.class, GpsPermGuideActivity.class};
        ShadowChoreographer.setPaused(true); // frames follow the clock: the looping animation doesn't run it on
        for (String maker : makers) {
            ShadowBuild.setManufacturer(maker);
            for (Class<?> guide : guides) {
                @SuppressWarnings("unchecked")
                CommonGuideActivity activity = Robolectric.buildActivity((Class<CommonGuideActivity>) guide).setup().get();
                LottieAnimationView animation = activity.findViewById(R.id.lav_accessibility_guide_emui_gesture);
                for (int i = 0; i < 100 && animation.getComposition() == null; i++) {
                    Thread.sleep(20); // the composition is parsed off the main thread, then handed to it
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                }
                assertNotNull(maker + " " + guide.getSimpleName(), animation.getComposition());
                assertEquals("【" + activity.getGuideTitle() + "】",
                        ((TextView) activity.findViewById(R.id.tv_accessibility_guide_title)).getText().toString());
                assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.fragment.getView().getLayoutParams().width);
            }
        }
    }
}
