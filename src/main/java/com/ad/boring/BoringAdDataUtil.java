/*
 * Reports an ad's tracker lists and decides what a click does: open a deeplink, open an installed
 * app by package, or download and install an APK. Each report path follows one pattern. If the
 * AdData has no ad id it gets a random UUID, and each tracker gets a key built from a prefix, its
 * index and that id. The key goes to AdStatisticsManager, and an internal AdStatistic event is
 * sent when tracker 0 reports true. The click and exposure paths fill a missing title and package
 * from the AdSdkInfo and write them back onto the AdData, so later calls see them. A downloaded
 * APK is installed, tried again on a main-thread timer up to the ad's retry limit, and launched
 * once ApkInstallManager reports the package installed.
 */
package com.ad.boring;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.ad.BoAdManager;
import com.ad.ClickEventTracker;
import com.ad.StoragePermissionManager;
import com.ad.install.ApkInstallManager;
import com.ad.install.StartAppService;
import com.ad.model.bean.ad.AdSdkInfo;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.IncVideo;
import com.ad.model.bean.ad.boring.PlayPercentage;
import com.ad.model.bean.ad.boring.PlayTracker;
import com.ad.stats.AdStatisticsManager;
import com.advertisement.core.R;
import com.base.clog.Logger;
import com.base.common.arch.ArchConfig;
import com.base.common.tools.assist.Network;
import com.base.common.tools.cipher.MD5;
import com.base.common.tools.system.PackageUtil;
import com.base.common.tools.system.ToastManager;
import com.base.statistic.stats_own.AbstractStatistic;
import com.base.statistic.stats_own.AdReportStatistic;
import com.base.statistic.stats_own.AdStatistic;
import com.download.DownloadService;
import com.download.NotificationSampleListener;
import com.download.bean.DownloadData;
import com.download.okdownload.DownloadTask;
import com.download.okdownload.SpeedCalculator;
import com.download.okdownload.core.cause.EndCause;

import java.util.List;
import java.util.UUID;

/**
 * 广告数据处理工具
 */
public class BoringAdDataUtil
{

    public static final String TAG = "BoringAdDataUtil";

    /**
     * Feeds entry point: passes the feeds-list reference string in the title slot, zero for both
     * positions, an empty download title and download off, and keeps the caller's silent flag.
     */
    public static void clickFromFeeds(Context context, AdData adData, boolean silent)
    {
        clickWithFlags(context, adData, 0, 0, AbstractStatistic.Ref.feedsList.toString(), "", false, silent);
    }


    /**
     * Holds the arguments of the full clickWithFlags overload so callers set only what they need;
     * clickWithParam unpacks it field by field, and a null mClickEvent leaves tracker URLs
     * unchanged.
     */
    public static class ClickParam
    {
        public ClickEventTracker.ClickEvent mClickEvent = null;
        public int indexA = 0;
        public int indexB = 0;
        public String fallbackTitle = "";
        public String title = "";
        public boolean download = false;
        public boolean silent = false;
    }

    /**
     * 处理跟踪链接
     *
     * @param adData
     */
    public static void reportTaskTrackers(AdData adData)
    {
        // A null ad or a null tracker list does nothing; an empty list runs no iterations, so no
        // ad id is assigned either.
        if (adData == null || adData.getTaskTrackers() == null)
            return;
        for (int t = 0; t < adData.getTaskTrackers().size(); t++)
        {
            String uniqId;
            // This is checked on every pass, but only the first pass can find the id empty, so all
            // task keys share one id, e.g. "task0" + id and "task1" + id.
            if (TextUtils.isEmpty(adData.getAdId()))
            {
                adData.setAdId(UUID.randomUUID().toString());
            }
            uniqId = "task" + t + adData.getAdId();

            // Here the result only drives debug logging; task trackers send no internal event.
            boolean logResult = AdStatisticsManager.getInstance().report(adData.getTaskTrackers().get(t), uniqId);
            if (logResult)
            {
                if (BoAdManager.getInstance().debugOnline)
                {
                    Logger.debug("uniqId====" + uniqId);
                }
            }
        }
    }

    /**
     * Sends completion trackers with keys "complete_expose" + index + ad id. The adinview event
     * goes out only when tracker 0 reports true, so a false for tracker 0 and a true for tracker 1
     * sends no event. The id is assigned before the null check, so an ad with no completion
     * trackers still gets one.
     */
    public static void reportCompleteExpose(AdData adData)
    {
        if (TextUtils.isEmpty(adData.getAdId()))
        {
            adData.setAdId(UUID.randomUUID().toString());
        }
        if (adData.getCompleteTrackers() != null)
        {

            for (int p = 0; p < adData.getCompleteTrackers().size(); p++)
            {
                String uniqId = "complete_expose" + p + adData.getAdId();
                boolean logResult = AdStatisticsManager.getInstance().report(adData.getCompleteTrackers().get(p), uniqId);
                if (logResult)
                {
                    if (BoAdManager.getInstance().debugOnline)
                    {
                        Logger.debug("uniqId====" + uniqId);
                    }
                    if (p == 0)
                    {
                        new AdStatistic
                            .Builder("adinview")
                            .adId(adData.getAdId())
                            .positionType(adData.adPositionType)
                            .positionId(adData.getAdPositionId())
                            .adSource("sdk_" + adData.getSource())
                            .adStyle(adData.getAdStyle())
                            .adType("0")
                            .adt(adData.getAdt())
                            .exposeArray(adData.getExpArrayString())
                            .title(adData.getAdTitle())
                            .build()
                            .send();
                    }
                }
            }
        }
    }

    /**
     * click ad directly
     *
     * @param context
     * @param data
     */
    public static void clickAd(Context context, AdData data)
    {
        // Same as clickFromFeeds with silent set to false.
        clickFromFeeds(context, data, false);
    }

    public static void clickWithTitle(Context context, AdData adData, String title, boolean autoDownload,
                                      String fallbackTitle)
    {
        // Arguments shift by position. The feeds-list reference lands in the title slot, and the
        // caller's title becomes the download title, which drives the title fallback and the
        // AdReportStatistic gate. autoDownload becomes the download flag.
        clickWithOptions(context, adData, 0, 0, AbstractStatistic.Ref.feedsList.toString(), title, autoDownload);
    }

    public static void clickWithPosition(Context context, AdData adData, int indexA, int indexB, String title)
    {
        // The caller's title goes into the title slot with an empty download title, so this path
        // never sends the AdReportStatistic event.
        clickWithOptions(context, adData, indexA, indexB, title, "", false);
    }

    public static void clickWithOptions(Context context, AdData adData, int indexA, int indexB, String title, String fallbackTitle, boolean download)
    {
        clickWithFlags(context, adData, indexA, indexB, title, fallbackTitle, download, false);
    }

    public static void clickWithFlags(Context context, AdData data, int indexA, int indexB, String title, String fallbackTitle, boolean download, boolean silent)
    {
        // Passes no click event, so click tracker URLs are sent as stored.
        clickWithFlags(context, data, indexA, indexB, title, fallbackTitle, download, silent, null);
    }

    public static void clickWithParam(Context context, AdData data, ClickParam clickParam)
    {
        clickWithFlags(context, data,
            clickParam.indexA, clickParam.indexB, clickParam.title, clickParam.fallbackTitle,
            clickParam.download, clickParam.silent, clickParam.mClickEvent);
    }

    /**
     * 点击广告
     *
     * @param context
     * @param data
     * @param indexA
     * @param indexB
     * @param title
     * @param downLoadTitle
     * @param download
     */
    public static void clickWithFlags(Context context, AdData data, int indexA, int indexB,
                                      String title, String downLoadTitle, boolean download, boolean silent,
                                      ClickEventTracker.ClickEvent mClickEvent)
    {

        //优先尝试打开深链
        boolean deeplinkOpened = false;

        // The deeplink is tried first. Any exception from parsing or starting the activity, for
        // example when no app handles the URI, leaves deeplinkOpened false, so the install branch
        // below can still run.
        if (data.getAppInfo() != null && !TextUtils.isEmpty(data.getAppInfo().getDeeplink()))
        {
            try
            {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(data.getAppInfo().getDeeplink());
                intent.setData(uri);
                context.startActivity(intent);
                deeplinkOpened = true;
            }
            catch (Exception e)
            {
                deeplinkOpened = false;
                e.printStackTrace();
            }
        }


        // The ad's own non-empty title wins over the caller's download title; see getAdTitle.
        String adTitle = getAdTitle(data, downLoadTitle);

        Logger.debug("BoringAdDataUtil===click====adTitle==" + adTitle);
        AdSdkInfo adSdkInfo = data.getAdSdkInfo();
        AdSdkInfo adSdkInfoClone = null;
        // Only when AdSdkInfo exists: an empty title or package is filled from it and written back
        // to the AdData, so the events below and later exposure calls use the filled values.
        if (adSdkInfo != null)
        {
            if (TextUtils.isEmpty(adTitle))
            {
                if (!TextUtils.isEmpty(adSdkInfo.getTitle()))
                {
                    adTitle = adSdkInfo.getTitle();
                    data.setAdTitle(adTitle);
                }
            }

            if (TextUtils.isEmpty(data.getPkg()))
            {
                if (!TextUtils.isEmpty(adSdkInfo.getPkg()))
                {
                    data.setPkg(adSdkInfo.getPkg());
                }
            }

            // Download flag merge: a false argument takes the SDK info's value, and a true
            // argument is written into the SDK info. A true from either side wins, and the ad's
            // AdSdkInfo keeps it.
            if (!download)
            {
                download = adSdkInfo.isDownload();
            }
            else
            {
                adSdkInfo.setDownload(true);
            }

            // The copy is tagged static_type_click and handed to every report call below, so the
            // tag is set on the copy and not on the AdSdkInfo the ad holds. It stays null when the
            // ad has no AdSdkInfo.
            adSdkInfoClone = adSdkInfo.clone();
            if (adSdkInfoClone != null)
            {
                adSdkInfoClone.setStaticType("static_type_click");
            }
        }
        // Deeplink-open trackers (dpul) are reported only after the activity started. Keys are
        // "deeplinkOpen" + index + ad id, and a true for tracker 0 sends the addeeplink event.
        if (deeplinkOpened)
        {
            if (data.getAppInfo() != null && data.getAppInfo().getDpul() != null)
            {

                if (TextUtils.isEmpty(data.getAdId()))
                {
                    data.setAdId(UUID.randomUUID().toString());
                }
                for (int p = 0; p < data.getAppInfo().getDpul().size(); p++)
                {
                    String uniqId = "deeplinkOpen" + p + data.getAdId();

                    boolean logResult = AdStatisticsManager.getInstance()
                        .reportWithSdkInfo(data.getAppInfo().getDpul().get(p), false, uniqId, adSdkInfoClone);
                    if (logResult)
                    {
                        if (p == 0)
                        {
                            new AdStatistic
                                .Builder("addeeplink")
                                .adId(data.getAdId())
                                .positionId(data.getAdPositionId())
                                .positionType(data.adPositionType)
                                .adSource("sdk_" + data.getSource())
                                .adStyle(data.getAdStyle())
                                .adType("0")
                                .adt(data.getAdt())
                                .title(adTitle)
                                .pkg(data.getPkg())
                                .download(download ? "true" : "false")
                                .build()
                                .send();
                        }
                    }
                }
            }
        }


        if (!deeplinkOpened)
        {
            if ("1".equals(data.getAdStyle()) && !"sdk".equalsIgnoreCase(data.getType()))
            {
                "minip".equalsIgnoreCase(data.getType());
            }
        }
        if ("minip".equals(data.getType()))
        {
            data.getMiniProgram();
        }

        // The app branch needs no opened deeplink, ad style "3", and a type other than sdk in any
        // case. It is skipped entirely when the context is not an Activity.
        if (!deeplinkOpened && "3".equals(data.getAdStyle()) && !"sdk".equalsIgnoreCase(data.getType()))
        {
            boolean installed = false;
            if (context instanceof Activity)
            {
                if (data.getAppInfo() != null && !TextUtils.isEmpty(data.getAppInfo().getDeepLinkPkg()))
                {

                    // openApp's result picks the path: true means the package was launched, so the
                    // dlpul trackers are reported and nothing is downloaded.
                    installed = PackageUtil.openApp(context, data.getAppInfo().getDeepLinkPkg());
                    if (installed)
                    {
                        //包名直开监控
                        if (data.getAppInfo().getDlpul() != null)
                        {

                            // Keys are "deeplinkpackageOpen" + index + ad id; the report results
                            // are ignored and no internal event is sent.
                            for (int p = 0; p < data.getAppInfo().getDlpul().size(); p++)
                            {
                                if (TextUtils.isEmpty(data.getAdId()))
                                {
                                    data.setAdId(UUID.randomUUID().toString());
                                }
                                String uniqId = "deeplinkpackageOpen" + p + data.getAdId();
                                AdStatisticsManager.getInstance().reportWithSdkInfo(data.getAppInfo().getDlpul().get(p), false, uniqId, adSdkInfoClone);
                            }
                        }
                    }

                }

                // A missing deepLinkPkg and a failed open both lead to the download path, and both
                // calls pass silent false, so a missing storage permission is requested.
                if (!installed)
                {

                    if (Network.isConnected(context))
                    {
                        downloadAndInstall(context, data, false);
                    }
                    else
                    {
                        downloadAndInstall(context, data, false);
                    }
                }
            }
        }

        // Click trackers are reported whether or not a deeplink or app was opened above.
        if (data.getClickTrackers() != null)
        {
            for (int i = 0; i < data.getClickTrackers().size(); i++)
            {
                if (data == null)
                {
                    continue;
                }
                if (TextUtils.isEmpty(data.getAdId()))
                {
                    data.setAdId(UUID.randomUUID().toString());
                }
                String uniqId = "click" + i + data.getAdId();

                String clickTracker = data.getClickTrackers().get(i);
                // With a click event, fillUrl builds the URL to send from the tracker template and
                // the event; only the local string changes, not the stored list.
                if (mClickEvent != null)
                {
                    clickTracker = ClickEventTracker.ClickEvent.fillUrl(clickTracker, mClickEvent);
                }
                boolean logResult = AdStatisticsManager.getInstance().reportWithSdkInfo(clickTracker, false, uniqId, adSdkInfoClone);
                if (logResult)
                {
                    if (BoAdManager.getInstance().debugOnline)
                    {
                        Logger.debug("uniqId====" + uniqId);
                    }
                    // Only a true for tracker 0 sends adclick, so a click whose first tracker
                    // fails sends no internal event even if later trackers succeed.
                    if (i == 0)
                    {

                        new AdStatistic
                            .Builder("adclick")
                            .adId(data.getAdId())
                            .positionId(data.getAdPositionId())//统计sourceid
                            .positionType(data.adPositionType)
                            .adSource("sdk_" + data.getSource())//统计表adsource
                            .adStyle(data.getAdStyle())//广告样式
                            .adType("0")//广告类型 0默认方形
                            .adt(data.getAdt())//adt参数
                            .clickArray(data.getClickArrayString())
                            .title(adTitle)
                            .pkg(data.getPkg())
                            .download(download ? "true" : "false")
                            .build()
                            .send();//统计广告广告点击事件


                        Logger.debug("BoringAdDataUtil===click=-----=from==" + data.getShowFrom());
                        Logger.debug("BoringAdDataUtil===click=-----=source==" + data.getSource());
                        Logger.debug("BoringAdDataUtil===click=-----=title==" + downLoadTitle);
                        Logger.debug("BoringAdDataUtil===click=-----=title---==" + data.getAdTitle());
                        Logger.debug("BoringAdDataUtil===click=-----=pkg---==" + data.getPkg());
                        //上报

                        if(!TextUtils.isEmpty(downLoadTitle)) {
                            // The AdReportStatistic copy with the same fields goes out only when
                            // the caller passed a non-empty download title. With an empty one,
                            // even an ad with its own title sends just the AdStatistic event.
                            new AdReportStatistic
                                    .Builder("adclick")
                            .adId(data.getAdId())
                            .positionId(data.getAdPositionId())//统计sourceid
                            .positionType(data.adPositionType)
                            .adSource("sdk_" + data.getSource())//统计表adsource
                            .adStyle(data.getAdStyle())//广告样式
                            .adType("0")//广告类型 0默认方形
                            .adt(data.getAdt())//adt参数
                            .clickArray(data.getClickArrayString())
                            .title(adTitle)
                            .pkg(data.getPkg())
                            .download(download ? "true" : "false")
                            .build()
                            .send();//统计广告广告点击事件
                        }
                    }
                }
            }
        }

    }


    /**
     * Plain click: empty title and download title, download and silent both off.
     */
    public static void clickDefault(Context context, AdData data)
    {
        clickWithFlags(context, data, 0, 0, "", "", false, false);
    }

    /**
     * Exposure with an empty fallback package.
     */
    public static void reportExposureSimple(Context context, AdData data, String downloadTitle, boolean autoDownload)
    {
        reportExposure(context, data, downloadTitle, autoDownload, "");
    }

    /**
     * Mirrors the click path for impressions. The ad id is assigned first, then title and package
     * are filled, and the download flag is merged with AdSdkInfo the same way.
     */
    public static void reportExposure(Context context, AdData data, String downloadTitle, boolean autoDownload, String pkg)
    {
        if (TextUtils.isEmpty(data.getAdId()))
        {
            data.setAdId(UUID.randomUUID().toString());
        }
        String adTitle = getAdTitle(data, downloadTitle);
        if(BoAdManager.getInstance().debugOnline) {
            Logger.debug("BoringAdDataUtil===exposure==adTitle==" + adTitle);
        }

        // Package priority: the ad's own package, then the pkg argument, then the SDK info's. An
        // empty argument leaves the package empty, so the AdSdkInfo package can fill it below.
        if (TextUtils.isEmpty(data.getPkg()))
        {
            data.setPkg(pkg);
        }
        AdSdkInfo adSdkInfo = data.getAdSdkInfo();
        if (adSdkInfo != null)
        {
            if (TextUtils.isEmpty(adTitle))
            {
                if (!TextUtils.isEmpty(adSdkInfo.getTitle()))
                {
                    adTitle = adSdkInfo.getTitle();
                    data.setAdTitle(adTitle);
                }
            }

            if (TextUtils.isEmpty(data.getPkg()))
            {
                if (!TextUtils.isEmpty(adSdkInfo.getPkg()))
                {
                    data.setPkg(adSdkInfo.getPkg());
                }
            }
            if (!autoDownload)
            {
                autoDownload = adSdkInfo.isDownload();
            }
            else
            {
                adSdkInfo.setDownload(true);
            }
        }


        if (data.getImpressionTrackers() != null)
        {
            for (int i = 0; i < data.getImpressionTrackers().size(); i++)
            {
                String uniqId = "expose" + i + data.getAdId();
                // Unlike the click path, this passes the AdSdkInfo itself rather than a tagged
                // copy. Keys are "expose" + index + ad id, e.g. "expose0" + id for the first
                // tracker.
                boolean logResult = AdStatisticsManager.getInstance().reportWithSdkInfo(data.getImpressionTrackers().get(i), false, uniqId, adSdkInfo);
                if (logResult)
                {
                    if (BoAdManager.getInstance().debugOnline)
                    {
                        Logger.debug("uniqId====" + uniqId);
                    }
                    // A true for tracker 0 sends adinview; the AdReportStatistic copy goes out
                    // only when downloadTitle is non-empty.
                    if (i == 0)
                    {

                        new AdStatistic
                            .Builder("adinview")
                            .adId(data.getAdId())
                            .positionType(data.adPositionType)
                            .positionId(data.getAdPositionId())//统计sourceid
                            .adSource("sdk_" + data.getSource())//统计广告位置$sdkvendor
                            .adStyle(data.getAdStyle())//广告样式
                            .adType("0")//广告类型 0默认方形
                            .adt(data.getAdt())//adt参数
                            .exposeArray(data.getExpArrayString())
                            .title(adTitle)
                            .pkg(data.getPkg())
                            .download(autoDownload ? "true" : "false")
                            .build()
                            .send();

                        if(BoAdManager.getInstance().debugOnline) {
                            Logger.debug("BoringAdDataUtil===exposure==from==" + data.getShowFrom());
                            Logger.debug("BoringAdDataUtil===exposure==source==" + data.getSource());
                            Logger.debug("BoringAdDataUtil===exposure==title==" + downloadTitle);
                            Logger.debug("BoringAdDataUtil===exposure==title---==" + data.getAdTitle());
                            Logger.debug("BoringAdDataUtil===exposure==pkg---==" + data.getPkg());
                        }

                        if(!TextUtils.isEmpty(downloadTitle)) {
                            new AdReportStatistic
                                    .Builder("adinview")
                            .adId(data.getAdId())
                            .positionType(data.adPositionType)
                            .positionId(data.getAdPositionId())//统计sourceid
                            .adSource("sdk_" + data.getSource())//统计广告位置$sdkvendor
                            .adStyle(data.getAdStyle())//广告样式
                            .adType("0")//广告类型 0默认方形
                            .adt(data.getAdt())//adt参数
                            .exposeArray(data.getExpArrayString())
                            .title(adTitle)
                            .pkg(data.getPkg())
                            .download(autoDownload ? "true" : "false")
                            .build()
                            .send();
                        }
                    }
                }
            }
        }

    }

    /**
     * 重试安装
     * @param data
     * @param downloadData
     */
    public static void installWithRetry( final AdData data, final DownloadData downloadData){

        // Forwards to scheduleRetryInstall; the scheduled task calls this again to chain the next
        // attempt.
        scheduleRetryInstall(data, downloadData);
    }

    //延迟安装
    public static void scheduleRetryInstall(final AdData data, final DownloadData downloadData){
        // Schedules another install only when AppInfo exists, the delay in seconds is positive,
        // and the retry limit is above the attempts already counted. The count rises when the task
        // is posted, not when it runs. For example, retry 2 and delay 5 give one attempt after 5 s
        // (count 1), another 5 s later (count 2), then none. The count lives on the ad's AppInfo,
        // so it carries over to later downloads of the same ad.
        if (data.getAppInfo() != null
                && data.getAppInfo().getRetryDelay() > 0
                && data.getAppInfo().getRetry()>data.getAppInfo().currentRetryCount) {
            // Posting to the main looper lets this be called from any thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    // Ends the chain without installing unless the task is marked complete and the
                    // file is present.
                    if (!NotificationSampleListener.isTaskCompleted(downloadData.getUrl(), BoAdManager.getContext())
                            || !DownloadService.isDownloaded(downloadData, BoAdManager.getContext()))
                    {
                        //未下载完成不处理
                        return;
                    }

                    // A package that is already installed also ends the chain.
                    if (PackageUtil.isInstalled(BoAdManager.getContext(), data.getAppInfo().getPkgName()))
                    {
                        //已安装不处理
                        return;
                    }

                    DownloadService.install(downloadData, BoAdManager.getContext());

                    // Re-arms the timer; the retry count check in scheduleRetryInstall stops the
                    // chain.
                    BoringAdDataUtil.installWithRetry(data, downloadData);
                }

            }, data.getAppInfo().getRetryDelay() * 1000);

            data.getAppInfo().currentRetryCount++;
        }
    }


    /**
     * 后台下载安装
     * @param context
     * @param data
     * @param silent
     */
    public static void downloadAndInstall(Context context, AdData data,boolean silent){


        // Only http and https click URLs start anything; for any other URL the call does nothing.
        // The file name is "ad_download_" + MD5 of the URL + ".apk", so one URL always maps to one
        // file, and the already-downloaded check below relies on that.
        if (data != null && !TextUtils.isEmpty(data.getClickUrl()) &&  URLUtil.isNetworkUrl(data.getClickUrl()))
        {
            final DownloadData downloadData = new DownloadData();
            String fileName = "ad_download_" + MD5.encode(data.getClickUrl().getBytes()) + ".apk";
            downloadData.setFileName(fileName);
            // The notification shows the app name and small push icon, and the file goes under
            // ArchConfig's download path.
            downloadData.setAppName(context.getString(R.string.app_name));
            downloadData.setFilePath(ArchConfig.getDownloadPath());
            downloadData.setNotifyIcon(R.drawable.push_small);
            downloadData.setTitle(fileName);
            downloadData.setUrl(data.getClickUrl());
            downloadData.setOriginUrl(data.getClickUrl());

            if(data != null){
                data.isTask();
            }
            // Storage permission must be granted before any tracker is reported or any download
            // starts.
            boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (hasPermission)
            {
                // Final copies for use inside the anonymous listeners.
                final Context w = context;
                final AdData d = data;

                // Used only on the fresh-download path. On COMPLETED it installs, starts the retry
                // chain, reports download-finish trackers (dful) and waits for the install. Any
                // other end cause gets only the base class handling.
                NotificationSampleListener listener = new NotificationSampleListener(context, downloadData)
                {
                    @Override
                    public void onTaskStart(@NonNull DownloadTask task)
                    {
                        super.onTaskStart(task);
                    }

                    @Override
                    public void onTaskEnd(@NonNull DownloadTask task, @NonNull EndCause cause,
                                  @Nullable Exception realCause, @NonNull SpeedCalculator model)
                    {
                        super.onTaskEnd(task, cause, realCause, model);

                        if (cause == EndCause.COMPLETED)
                        {
                            //下载完成回调

                            DownloadService.install(downloadData, BoAdManager.getContext());

                            //重试
                            BoringAdDataUtil.installWithRetry(d, downloadData);

                            if (d.getAppInfo() != null && d.getAppInfo().getDful() != null)
                            {
                                for (int p = 0; p < d.getAppInfo().getDful().size(); p++)
                                {
                                    if (TextUtils.isEmpty(d.getAdId()))
                                    {
                                        d.setAdId(UUID.randomUUID().toString());
                                    }
                                    String uniqId = "downloadfinish" + p + d.getAdId();
                                    AdStatisticsManager.getInstance().report(d.getAppInfo().getDful().get(p), uniqId);

                                }
                            }

                            // appPath holds the package name read from the downloaded APK, not a
                            // file path. It is registered with ApkInstallManager and matched
                            // against installed package names.
                            String appPath = PackageUtil.getApkPackageName(w, downloadData.getFilePath() + "/" + downloadData.getFileName());
                            Logger.info("BoringAdDataUtil", "start install package " + appPath);
                            ApkInstallManager.getInstance().addPackage(appPath);
                            ApkInstallManager.getInstance().addListener(new ApkInstallManager.AppInstallStateListener()
                            {

                                @Override
                                public void onInstallStateChanged(String packageName, boolean isInstalled)
                                {
                                    // A match needs a non-empty appPath contained in the reported
                                    // name. On a match, install-finish trackers (sful) are
                                    // reported, the app is started, and the listener removes
                                    // itself so it fires once.
                                    if (isInstalled && !TextUtils.isEmpty(appPath))
                                    {
                                        if (!TextUtils.isEmpty(packageName) && packageName.contains(appPath))
                                        {
                                            if (d.getAppInfo() != null && d.getAppInfo().getSful() != null)
                                            {
                                                for (int p = 0; p < d.getAppInfo().getSful().size(); p++)
                                                {
                                                    if (TextUtils.isEmpty(d.getAdId()))
                                                    {
                                                        d.setAdId(UUID.randomUUID().toString());
                                                    }
                                                    String uniqId = "installfinish" + p + d.getAdId();
                                                    AdStatisticsManager.getInstance().report(d.getAppInfo().getSful().get(p), uniqId);

                                                }
                                            }
                                            //启动应用
                                            StartAppService.start(w, appPath);
                                            ApkInstallManager.getInstance().removeListener(this);
                                        }
                                    }
                                }

                                @Override
                                public String getPackageName()
                                {
                                    return appPath;
                                }
                            });
                        }
                    }
                };
                // Download-start trackers (dsul) are reported before the cache check, so they are
                // also sent when an already finished file is only installed again.
                if (data.getAppInfo() != null && data.getAppInfo().getDsul() != null)
                {
                    for (int i = 0; i < data.getAppInfo().getDsul().size(); i++)
                    {
                        if (TextUtils.isEmpty(data.getAdId()))
                        {
                            data.setAdId(UUID.randomUUID().toString());
                        }
                        String uniqId = "downloadstart" + i + data.getAdId();
                        AdStatisticsManager.getInstance().report(data.getAppInfo().getDsul().get(i), uniqId);

                    }
                }
                listener.setIcon(R.drawable.push_small);

                //先判断是否下载过，如果下载了就直接安装
                if (NotificationSampleListener.isTaskCompleted(downloadData.getUrl(), BoAdManager.getContext())
                    && DownloadService.isDownloaded(downloadData, BoAdManager.getContext()))
                {
                    // Cached-file path: the same steps as a completed download (finish trackers,
                    // install, retry chain, install watcher), with no new download.
                    if (data.getAppInfo() != null && data.getAppInfo().getDful() != null)
                    {
                        for (int i = 0; i < data.getAppInfo().getDful().size(); i++)
                        {
                            if (TextUtils.isEmpty(data.getAdId()))
                            {
                                data.setAdId(UUID.randomUUID().toString());
                            }
                            String uniqId = "downloadfinish" + i + data.getAdId();
                            AdStatisticsManager.getInstance().report(data.getAppInfo().getDful().get(i), uniqId);

                        }
                    }


                    DownloadService.install(downloadData, BoAdManager.getContext());
                    // Called directly instead of through installWithRetry; both do the same thing.
                    BoringAdDataUtil.scheduleRetryInstall(data, downloadData);

                    String appPath = PackageUtil.getApkPackageName(w, downloadData.getFilePath() + "/" + downloadData.getFileName());
                    Logger.info("BoringAdDataUtil", "start install package " + appPath);
                    ApkInstallManager.getInstance().addPackage(appPath);

                    ApkInstallManager.getInstance().addListener(new ApkInstallManager.AppInstallStateListener()
                    {
                        @Override
                        public void onInstallStateChanged(String appBasePath, boolean appInstalled)
                        {
                            if (appInstalled && !TextUtils.isEmpty(appPath))
                            {
                                if (!TextUtils.isEmpty(appBasePath) && appBasePath.contains(appPath))
                                {
                                    if (d.getAppInfo() != null && d.getAppInfo().getSful() != null)
                                    {
                                        for (int i = 0; i < d.getAppInfo().getSful().size(); i++)
                                        {
                                            if (TextUtils.isEmpty(d.getAdId()))
                                            {
                                                d.setAdId(UUID.randomUUID().toString());
                                            }
                                            String uniqId = "installfinish" + i + d.getAdId();
                                            AdStatisticsManager.getInstance().report(d.getAppInfo().getSful().get(i), uniqId);

                                        }
                                    }
                                    //启动应用
                                    StartAppService.start(w, appPath);
                                    ApkInstallManager.getInstance().removeListener(this);

                                }
                            }
                        }

                        @Override
                        public String getPackageName()
                        {
                            return appPath;
                        }
                    });
                }
                else
                {
                    // The listener built above takes over when this download ends.
                    DownloadService.downloadApk(downloadData, BoAdManager.getContext(), listener);
                }

                // The toast appears on both paths, including when a cached file is only installed.
                ToastManager.make(context, "开始下载应用", 0).show();

            }
            else
            {
                // silent skips the permission request. Nothing is downloaded on this path, so a
                // later call is needed after permission is granted.
                if (!silent)
                {
                    StoragePermissionManager.request((Object) context);
                }
                return;
            }

        }
    }

    /**
     * Returns the ad's own title when it is non-empty, otherwise the given title. For example, ad
     * title "A" with "B" gives "A"; an empty ad title with "B" gives "B"; null data also gives
     * "B".
     */
    public static String getAdTitle(AdData data, String title)
    {
        if (data != null && !TextUtils.isEmpty(data.getAdTitle()))
        {
            return data.getAdTitle();
        }
        return title;
    }

    /**
     * 视频播放百分比监测上报
     */
    public static void reportPlayPercentages(AdData data) {
        // Returns quietly at the first missing level: ad, video, play trackers, checkpoint list,
        // or an empty list.
        if (data == null) {
            return;
        }

        IncVideo incVideo = data.getIncVideo();
        if (incVideo == null)
            return;

        PlayTracker playTrackers = incVideo.getPlayTrackers();
        if (playTrackers == null){
            return;
        }

        List<PlayPercentage> playPercentage = playTrackers.getPlayPercentage();

        if (playPercentage==null){
            return;
        }
        int size = playPercentage.size();
        if (size <= 0)
            return;

        // The SDK info is copied and tagged static_type_play for these reports only; the copy
        // stays null when the ad has no SDK info.
        AdSdkInfo adSdkInfoClone = null;
        AdSdkInfo adSdkInfo = data.getAdSdkInfo();
        if (adSdkInfo != null)
        {
            adSdkInfoClone = adSdkInfo.clone();
            if (adSdkInfoClone != null)
            {
                adSdkInfoClone.setStaticType("static_type_play");
            }
        }

        //上报
        for (int index = 0; index < size; index++) {
            PlayPercentage playPercentage1 = playPercentage.get(index);
            if (playPercentage1 == null) {
                continue;
            }
            // hasSendUrl makes each checkpoint fire once per PlayPercentage object, so a second
            // call sends nothing. Null entries are skipped.
            if (!playPercentage1.hasSendUrl) {

                // Every unsent checkpoint is set to 1 and sent in this single call, whatever its
                // own position.
                playPercentage1.setCheckpoint(1);
                if (playPercentage1.getTrackers() != null) {
                    for (String url : playPercentage1.getTrackers()) {

                        // All trackers of one checkpoint share one key. For example, ad id "x" and
                        // index 2 give "x2videopercentage1.0", because the double literal prints
                        // as "1.0".
                        String uniqId = data.getAdId() + index + "videopercentage" + 1.0;

                        Logger.info("PopRewardVideo", "onVideoComplete:  videopercentage  " +  data.getAdId() + index + "videopercentage" + 1.0);

                        AdStatisticsManager.getInstance().reportWithSdkInfo(url, false, uniqId, adSdkInfoClone);
                    }
                }
                playPercentage1.hasSendUrl = true;
            }
        }
    }

}
