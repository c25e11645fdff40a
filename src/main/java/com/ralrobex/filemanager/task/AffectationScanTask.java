/*
 * Produces scan-style progress from a byte total without reading storage: it runs for 3 to 15
 * seconds, depending on that total. Throughout, it repeatedly reports a path built from two random
 * sdcardDirNames entries, together with a size that grows in proportion to elapsed time. The
 * progress loop stops when any of three things happens first: an RxJava timer sets timedOut, the
 * elapsed fraction passes 1, or the task is cancelled. doInBackground reports onPathFound with an
 * empty string before each return, and onCancelled forwards onCancel on the main thread.
 */
package com.ralrobex.filemanager.task;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.ralrobex.filemanager.apk_path.ApkPathDao;
import com.ralrobex.filemanager.apk_path.PkgsDatabase;
import com.ralrobex.filemanager.bean.JunkInfo;
import com.ralrobex.filemanager.task.callback.IAffectationScanCallBack;

import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.random.Random;

public class AffectationScanTask extends AsyncTask<Long,Void,String> {

    /**
     * Bytes per second of simulated run time: 180 MiB, that is 188,743,680 bytes. calcDelayMillis
     * divides the reported total by this value to get whole seconds.
     */
    public final long maxBytes = 1024 * 1024 * 180L;
    /**
     * Upper and lower bounds, in seconds, that calcDelayMillis clamps its quotient to, so every
     * positive total yields a run of 3 to 15 seconds.
     */
    public final int maxUnits = 15;
    public final int minUnits = 3;
    /**
     * Gets onBegin and all progress reports on the worker thread, and onCancel on the main thread.
     */
    public IAffectationScanCallBack callback;
    /**
     * Relative names used only by randomDirName to build the displayed paths; a name listed more
     * than once is drawn proportionally more often.
     */
    public String[] sdcardDirNames = new String[]{
            ".android_secure",
            ".drm",
            ".sktdrm",
            "Alarms",
            "Android",
            "Android/data",
            "Android/obb",
            "Android/media",
            "bugreports",
            "beam",
            "Bluetooth",
            "Documents",
            "DCIM",
            "DCIM/Camera",
            "LOST.DIR",
            "bluetooth",
            "Books",
            "Download",
            "Movies",
            "Games",
            "Music",
            "Pictures",
            "Podcasts",
            "Playlists",
            "Notifications",
            "Ringtones",
            ".is_audio_player",
            ".MetaEcfsFile",
            ".history",
            "Recording",
            "hosts",
            ".nomedia",
            "media",
            ".nomedia",
            "uninstalled_delapp.xml",
            "ScreenRecorder",
            "debug_sdm",
            "forcelog_sdm",
            "verbose_sdm",
            "sdm_force_debug_run",
            "null",
            "null",
            "debug_sdm",
            "forcelog_sdm",
            "verbose_sdm",
            "bluetooth",
            "btsnoop_hci.log",
            "btsnoop_hci.log.last",
            "btsnoop_hci.log",
            "btsnoop_hci.log.last",
            ".budingdoyen",
            ".helix.thumbnails",
            "RealPlayer",
            "gomarket",
            ".nanopage",
            ".PhotoSola",
            "Camera360",
            ".camera360temp",
            "Camera360",
            ".camera360temp",
            "com.qq.xiaoyou",
            ".MTXX",
            "byread",
            ".yibo",
            ".BlueFTP_thumbnails",
            ".medieval_software",
            ".switchpro",
            "DUOMI",
            "ezPDFReader",
            "FaceBlender",
            "foursquare",
            "ggbookReader",
            "ifeng_android",
            "ifengnews",
            "JustPictures",
            "kaixin001",
            "KingReader",
            "KuwoMusic",
            "mbook",
            "meishidaren",
            "miren_browser",
            "moji",
            "NubiNews",
            "PandaSpace",
            "ndcommplatform",
            "Photaf",
            "qieke",
            "qieke_log",
            "QQBrowser",
            "miniqqmusic",
            "qqmusic",
            "QQReader",
            "QQBrowser",
            "QQBrowser",
            "QQDownload",
            "qvod",
            "QQInput",
            "qqpinyin",
            "tencent/QQInput",
            "qqmusic",
            "QQReader",
            "qqrss",
            "Remword",
            "ShanTing",
            "skyfire",
            "sunnyranch",
            "thunder",
            "tingshu",
            "TTDownload",
            "tudoucache",
            "tudou",
            "ucplayer",
            "wingletter",
            "www.joy.cn",
            "xshare_downloads",
            "Youdao",
            "Youdao",
            "Yingyonghui",
            "mipush",
            ".DataStorage",
            ".UTSystemConfig",
            "libs",
            "system",
            "TunnyBrowser",
            "TunnyBrowser",
            "handcent",
            "noteeverything",
            "PPTV",
            "apadqq-images",
            "gfan",
            ".thinkfree",
            ".thinkfree",
            ".thinkfree",
            "mostit",
            "TwitterForSina",
            "bcr",
            ".scanner_undo",
            "bcr",
            ".scanner_undo",
            "sina/weibo",
            "sina",
            "sina/weibo",
            "sina",
            "sina/weibo",
            "sina",
            "sina/weibo",
            "sina",
            "baidu/.zhangbaicache",
            "baidu/downloads",
            "baidu/ime",
            "AnkiDroid",
            "tmp/.astro/",
            "acebible_kjv",
            "calvinandhobbes",
            "espeak-data",
            "Music/DatPiff",
            "Handmark",
            "epocrates",
            "ezPeerPlus",
            "FelleskatalogenData.tmp",
            "FelleskatalogenData11.dat",
            "FreeMP3Droid",
            "ldssa",
            "thinkingJigsaw/hellokitty",
            "inappad",
            "thinkingJigsaw/mickey",
            "MARCA",
            "com.espn.score_center",
            "AndroXplorer",
            "Beauty Studio",
            "tunes_home_version",
            "iSpend",
            "keepass",
            "keepass",
            "keepass",
            "layar",
            "yahoo/mail",
            "yahoo/com.yahoo.mobile.client.android.mail",
            "Yahoo!/mail",
            "Yahoo!/YMail",
            "Yahoo!/Messenger",
            "yahoo/messenger",
            "yahoo/com.yahoo.mobile.client.android.im",
            "yahoo/atom",
            "yahoo/com.yahoo.mobile.client.android.atom",
            "yahoo/yeti",
            "yahoo/com.yahoo.mobile.client.android.yeti",
            "yahoo/weather",
            "yahoo/com.yahoo.mobile.client.android.weather",
            "yahoo/ecauction",
            "yahoo/com.yahoo.mobile.client.android.ecauction",
            "yahoo/fantasyfootball",
            "yahoo/com.yahoo.mobile.client.android.fantasyfootball",
            "yahoo/search",
            "yahoo/com.yahoo.mobile.client.android.search",
            "yahoo/finance",
            "yahoo/com.yahoo.mobile.client.android.finance",
            "yahoo/yahoo",
            "yahoo/com.yahoo.mobile.client.android.yahoo",
            "yahoo/flickr",
            "yahoo/com.yahoo.mobile.client.android.flickr",
            "yahoo/cricket",
            "yahoo/com.yahoo.mobile.client.android.cricket",
            "Tumblr",
            "yahoo/com.tumblr",
            "musicwizard",
            "Mes_Recettes",
            "Pho.to Lab",
            "adobe/psmobile",
            "Pictures/Photoshop Express",
            "plurk.log",
            "sketchme",
            ".tagtemp",
            "TimeSpread",
            "touchTalk",
            "MSN Droid",
            "oruxmaps",
            "oruxmaps",
            "oruxmaps",
            "3KTD",
            ".icmweather",
            "tencent/MicroBlog",
            ".wblog-images",
            "tencent/weibo",
            "tencent/MicroBlog_Refact",
            "picasa_tool",
            "HiBalance",
            "HiDroid_Net/HiAPN",
            "HiDroid_Net/HiBalance",
            "minifetion",
            "canimalsBackup",
            "Qsms",
            ".estrongs",
            ".userReturn",
            "dianxin",
            ".BD_SAPI_CACHE",
            "ESSettings.zip",
            "backups",
            "null",
            "aaRead",
            "new_mp3",
            "pinman",
            ".adobe/Flash_Player",
            ".gamebox",
            ".livespace",
            ".mobo",
            "YouShow/com.clov4r.android.nil",
            ".mreader",
            ".QQGame",
            ".QQGame",
            ".QQGame",
            ".QQGame",
            "bijintokei",
            "ddnew",
            "dundunle",
            "EasouBook",
            "extendedcontrols",
            "fxreader",
            "goweather",
            "jinshou",
            "NengApps",
            "Picsin",
            "vancl",
            "winkreader",
            "xScope",
            "xScope",
            "zhwyd_manke",
            "漫画吧",
            "SpeedSoftware",
            "365riliDownload",
            "Douguo",
            "FolderOrganizer",
            "FolderOrganizer",
            "Mtime"};

    /**
     * Obtained from the database singleton at construction time.
     */
    public ApkPathDao apkPathDao = PkgsDatabase.getInstance().apkPathDao();

    public AffectationScanTask(IAffectationScanCallBack callback){
        super();
        this.callback = callback;
    }

    /**
     * Set to true by the RxJava timer started in doInBackground once the period has passed; the
     * progress loop polls it together with isCancelled.
     */
    public boolean timedOut = false;

    @Override
    public String doInBackground(Long... longs) {
        // Called on the worker thread, so the callback must not touch views directly.
        callback.onBegin();
        long start = System.currentTimeMillis();
        // Example: 1 GiB (1,073,741,824 bytes) divided by 188,743,680 truncates to 5, giving a
        // 5000 ms run; 100 MiB gives 0, which is raised to 3000 ms.
        long period = calcDelayMillis(longs[0]);

        // A missing or non-positive total skips the progress loop and reports completion at once.
        if(longs != null && longs.length > 0&& longs[0] > 0){
            Observable.timer(period, TimeUnit.MILLISECONDS).subscribe(l->{
                timedOut = true;
            });
            // The loop ends on the timer flag, on cancellation or on the elapsed-fraction check
            // inside, whichever comes first; each way, onPathFound("") follows before returning.
            while(!timedOut&&!isCancelled()){
                // Fraction of the period elapsed so far; with a 5000 ms period, 2500 ms elapsed
                // gives 0.5.
                float percent = (System.currentTimeMillis() - start) * 1.0f / period;
                // Past the full period, the loop ends on its own even if timedOut has not yet been
                // seen.
                if(percent > 1){
                    callback.onPathFound("");
                    return "";
                }
                // With a 1 GiB total at fraction 0.5 the reported size is 536,870,912 bytes, so
                // successive sizes climb toward the total.
                callback.onSizeFound("/sdcard/0/" + randomDirName() + "/" + randomDirName(),(long)(longs[0] * percent));
                // nextInt excludes its upper bound, so each pause lasts 10 to 79 ms, which makes
                // the update pace uneven.
                SystemClock.sleep(Random.Default.nextInt(10,80));//产生随机数
            }
            callback.onPathFound("");
            return "";
        }else{
            callback.onPathFound("");
            return "";
        }
    }

    /**
     * When the loop was running, it exits on isCancelled and sends onPathFound("") before this
     * onCancel reaches the callback.
     */
    @Override
    public void onCancelled() {
        super.onCancelled();
        callback.onCancel();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }


    /**
     * Integer division by maxBytes truncates, then the quotient is clamped to [minUnits, maxUnits]
     * and turned into milliseconds. For 5 GiB the quotient is 28, clamped to 15, giving 15000 ms.
     */
    private long calcDelayMillis(long totalSize){
        int temp = (int) ((totalSize / maxBytes));
        temp = temp > maxUnits ? maxUnits : temp;
        temp = temp < minUnits ? minUnits : temp;
        return temp * 1000L;
    }

    /**
     * Copies size, name, absolute path and directory flag from the File into a new JunkInfo marked
     * visible, unchecked and not a child; for a directory, File.length() is not the total of its
     * contents.
     */
    private JunkInfo createJunkInfo(File file) {
        JunkInfo junkInfo = new JunkInfo();
        junkInfo.setSize(file.length()).setName(file.getName()).setPath(file.getAbsolutePath()).setChild(false).isDir(file.isDirectory()).setVisible(true).isCheck(false);
        return junkInfo;
    }

    /**
     * The index is uniform over [0, length), so each array slot, not each distinct name, is
     * equally likely.
     */
    private String randomDirName(){
        int i = Random.Default.nextInt(0,sdcardDirNames.length);
        return sdcardDirNames[i];
    }
}
