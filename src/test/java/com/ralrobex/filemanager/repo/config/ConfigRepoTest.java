package com.ralrobex.filemanager.repo.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ad.BoAdManager;
import com.alpha.core.base.GeneralCallback;
import com.base.config.multiapps.bean.AppConfigResult;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigRepoTest {

    /** Records the callbacks; waits on the main looper until count of them arrived. */
    static class Recorder implements GeneralCallback<AppConfigResult> {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void onSuccess(AppConfigResult result) {
            calls.add(result);
        }

        @Override
        public void onFail(int code, String msg) {
            calls.add(code);
        }

        Recorder await(int count) throws InterruptedException {
            for (int i = 0; i < 400 && calls.size() < count; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }
    }

    @Test
    public void fetchesServedConfigThenKeepsCacheWhenServerFails() throws Exception {
        HttpServer server = LocalServer.start(LocalServer.settingPort(), new File("stubs/localserver/data"));
        Recorder first = new Recorder();
        try {
            ConfigRepo.INSTANCE.load(first);
            first.await(1);
        } finally {
            server.stop(0);
        }
        AppConfigResult served = (AppConfigResult) first.calls.get(0);
        assertEquals(3, served.getConfig().getPopAdDelay());
        assertTrue(BoAdManager.getGlobalAdConfig().hasFirstedCities);
        AppConfigResult cached = new ConfigLocalSource().getData();
        assertNotNull(cached);
        assertEquals("true", cached.getConfig().getFirstCities());

        Recorder second = new Recorder();
        ConfigRepo.INSTANCE.reload(second);
        second.await(1);
        assertEquals(-1, second.calls.get(0));
        assertEquals(3, new ConfigLocalSource().getData().getConfig().getPopAdDelay());
    }
}
