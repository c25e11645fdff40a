package com.ralrobex.filemanager.dialog.permission_guide;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PopPermissionGuideTest {

    @Test
    public void countdownShowsSecondsThenTheOpenButton() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PopPermissionGuide guide = new PopPermissionGuide().show2(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        View root = guide.getView();
        TextView skipText = (TextView) ((ViewGroup) root).getChildAt(0);
        View openButton = ((ViewGroup) root).getChildAt(6);
        assertEquals("跳过5s", skipText.getText().toString());
        assertEquals(View.GONE, openButton.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过4s", skipText.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals(View.GONE, skipText.getVisibility());
        assertEquals(View.VISIBLE, openButton.getVisibility());
    }
}
