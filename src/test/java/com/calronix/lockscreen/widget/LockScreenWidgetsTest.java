package com.calronix.lockscreen.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alpha.core.base.GeneralCallback;
import com.base.arouterconfig.ARouterManager;
import com.base.config.multiapps.bean.user.LoopBannerBean;
import com.base.config.multiapps.params.PageParams;
import com.calronix.lockscreen.widget.lockscreenbanner.LockScreenBanner;
import com.calronix.lockscreen.widget.lockscreenbanner.LockScreenBannerViewHolder;
import com.melsaro.keepalive.model.feeds.FeedsItemRepository;
import com.ralrobex.filemanager.web.WebActivity;
import com.ralrobex.filemanager.web.WebActivityTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class LockScreenWidgetsTest {

    @Test
    public void bannersFromTheFeedsServerFillTheCarousel() throws Exception {
        final List<LoopBannerBean> got = new ArrayList<>();
        HttpServer server = LocalServer.start(LocalServer.settingPort(), new File("stubs/localserver/data"));
        try {
            FeedsItemRepository.getInstance().getLockScreenGameList(new GeneralCallback<LoopBannerBean>() {
                @Override
                public void onSuccess(LoopBannerBean bean) {
                    got.add(bean);
                }

                @Override
                public void onFail(int code, String msg) {
                }
            });
            for (int i = 0; i < 400 && got.isEmpty(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }
        LoopBannerBean bean = got.get(0);
        assertEquals(2, bean.getSmallBanners().size());
        LockScreenBanner banner = new LockScreenBanner(RuntimeEnvironment.getApplication());
        banner.setDelay(bean.getDelay());
        banner.setBanners(bean.getSmallBanners(), bean.getBannerType());
        assertEquals("垃圾清理", banner.items.get(0).getTitle());
        assertTrue(banner.recyclerView.getAdapter().getItemCount() >= 2);

        // tapping the web banner opens its target page
        WebActivityTest.pointARouterAt(RuntimeEnvironment.getApplication());
        RecyclerView.Adapter adapter = banner.recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(banner.recyclerView, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        ((LockScreenBannerViewHolder) holder).backgroundView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        PageParams params = page.getParcelableExtra(ARouterManager.extraPageParams);
        assertEquals(bean.getSmallBanners().get(0).getTargetUrl(), params.getUrl());
    }

    private static void touch(View v, int action, float y) {
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 540, y, 0);
        v.onTouchEvent(e);
        e.recycle();
    }

    @Test
    public void slidingUpFarEnoughUnlocksAndShortSlideDoesNot() {
        LockScreenSlideLayout layout = new LockScreenSlideLayout(RuntimeEnvironment.getApplication(), null, 0);
        layout.addView(new View(RuntimeEnvironment.getApplication()));
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1920);
        final int[] unlocked = {0};
        layout.setOnSliceFinishListener(new LockScreenSlideLayout.OnSliceFinishListener() {
            @Override
            public void onSliceFinish() {
                unlocked[0]++;
            }
        });

        for (float[] drag : new float[][]{{1500, 1400, 1300}, {1500, 1000, 600}}) {
            touch(layout, MotionEvent.ACTION_DOWN, drag[0]);
            touch(layout, MotionEvent.ACTION_MOVE, drag[1]);
            touch(layout, MotionEvent.ACTION_MOVE, drag[2]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            layout.computeScroll();
            touch(layout, MotionEvent.ACTION_UP, drag[2]);
            if (unlocked[0] == 0) {
                assertFalse(layout.getScrollY() >= 1920 / 5);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                layout.computeScroll();
            }
        }
        assertEquals(1, unlocked[0]);
    }
}
