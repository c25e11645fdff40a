package com.ralrobex.filemanager.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.base.config.multiapps.params.PageParams;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.base.Constant;
import com.ralrobex.filemanager.tabs.my.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /** ARouter initialises once per JVM and keeps the first test's Application: point it at this one. */
    public static void pointARouterAt(Application app) throws Exception {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
    }

    @Test
    public void myTabOpensUserAgreementPageWithCommonParams() throws Exception {
        pointARouterAt(RuntimeEnvironment.getApplication());
        org.robolectric.android.controller.ActivityController<FragmentActivity> hostController =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = hostController.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = host.findViewById(R.id.recycler_setting);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();

        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        PageParams params = started.getParcelableExtra("EXTRA_PAGE_PARAMS");
        assertEquals(Constant.SERVER_URLS.USER_REGISTER_PROTOCAL_URL.url, params.getUrl());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        assertEquals(app.getString(R.string.user_agreement),
                ((TextView) web.findViewById(R.id.tv_common_top_bar_title)).getText().toString());
        Uri loaded = Uri.parse(shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(loaded.toString().startsWith(params.getUrl() + "?"));
        assertEquals("com.ralrobex.filemanager", loaded.getQueryParameter("packName"));
        assertEquals("android", loaded.getQueryParameter("os"));
        assertEquals("local", loaded.getQueryParameter("chanId"));

        web.findViewById(R.id.iv_common_top_bar_back).performClick();
        assertTrue(web.isFinishing());
        hostController.destroy(); // MyFragment leaves the RxBus singleton
    }
}
