package com.ad.boring;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AppInfo;
import com.ad.model.bean.ad.boring.IncVideo;
import com.ad.model.bean.ad.boring.PlayPercentage;
import com.ad.model.bean.ad.boring.PlayTracker;
import com.base.common.arch.ArchConfig;
import com.base.common.tools.cipher.MD5;
import com.download.DownloadService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoringAdDataUtilTest {
    private static final byte[] APK = "not really an apk".getBytes();
    private final List<String> hits = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;
    private String base;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The local replacement for the ad's tracker and download servers: serves the APK, records tracker hits.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean apk = exchange.getRequestURI().getPath().endsWith(".apk");
            if (!apk) {
                hits.add(exchange.getRequestURI().getPath());
            }
            byte[] body = apk ? APK : new byte[0];
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private AdData ad(String... impressions) {
        AdData ad = new AdData();
        ad.adId = UUID.randomUUID().toString();
        ad.source = "boring";
        ad.impressionTrackers = urls(impressions);
        return ad;
    }

    private List<String> urls(String... paths) {
        List<String> urls = new ArrayList<>();
        for (String path : paths) {
            urls.add(base + path);
        }
        return urls;
    }

    private void awaitHits(String... paths) throws InterruptedException {
        for (int i = 0; i < 100 && hits.size() < paths.length; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(100);
        assertEquals(Arrays.asList(paths), new ArrayList<>(hits));
    }

    @Test
    public void exposureFiresImpressionTrackersInOrderOnceAndSendsAdinview() throws Exception {
        AdData ad = ad("imp1", "imp2");
        BoringAdDataUtil.reportExposureSimple(activity, ad, "title", false);
        BoringAdDataUtil.reportExposureSimple(activity, ad, "title", false);
        awaitHits("/imp1", "/imp2");
        boolean adinview = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Statistic")) {
            adinview |= item.msg.contains("event=adinview");
        }
        assertTrue(adinview);
    }

    @Test
    public void clickOpensTheDeepLinkThenReportsItsTrackersAndTheClick() throws Exception {
        AdData ad = ad();
        ad.clickTrackers = urls("click");
        ad.appInfo = new AppInfo();
        ad.appInfo.deeplink = "shop://item/42";
        ad.appInfo.dpul = urls("deeplink-opened");
        BoringAdDataUtil.clickDefault(activity, ad);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("shop://item/42", opened.getDataString());
        awaitHits("/deeplink-opened", "/click");
    }

    @Test
    public void clickOnADownloadAdDownloadsTheApkAndStartsTheInstaller() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdData ad = ad();
        ad.adStyle = "3";
        ad.type = "api";
        ad.clickUrl = base + "game.apk";
        ad.clickTrackers = urls("click");
        ad.appInfo = new AppInfo();
        ad.appInfo.dsul = urls("download-start");
        ad.appInfo.dful = urls("download-finish");
        BoringAdDataUtil.clickWithOptions(activity, ad, 0, 0, "title", "", false);

        awaitHits("/download-start", "/click", "/download-finish");
        File apk = new File(ArchConfig.getDownloadPath(), "ad_download_" + MD5.encode(ad.clickUrl.getBytes()) + ".apk");
        assertArrayEquals(APK, java.nio.file.Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(DownloadService.APK_TYPE, install.getType());
    }

    @Test
    public void playPercentagesReportEveryTrackerOfEveryCheckpointOnce() throws Exception {
        AdData ad = ad();
        PlayPercentage half = new PlayPercentage();
        half.trackers = urls("p50a", "p50b");
        PlayPercentage full = new PlayPercentage();
        full.trackers = urls("p100");
        ad.incVideo = new IncVideo();
        ad.incVideo.playTrackers = new PlayTracker();
        ad.incVideo.playTrackers.playPercentage = Arrays.asList(half, full);

        BoringAdDataUtil.reportPlayPercentages(ad);
        BoringAdDataUtil.reportPlayPercentages(ad);
        awaitHits("/p50a", "/p50b", "/p100");
    }
}
