/*
 * Persists lock-screen settings and state in several private SharedPreferences files and reads
 * them back through paired static setters and getters. The main "lock_screen" file holds the
 * on/off switch, the feed list as Gson JSON, the background choice and the alert flags. Separate
 * files hold the guide-tip status, deleted URLs, show and request timestamps, and per-package
 * click counts. getBackgroundUrl can rewrite the stored background format when a chosen photo file
 * is gone. The timing checks compare the current wall-clock time with timestamps written earlier
 * by recordShowTime and recordRequestTime, and treat a missing timestamp as zero.
 */
package com.calronix.lockscreen.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.ad.model.bean.ad.boring.AdData;
import com.base.common.tools.system.RomUtil;
import com.base.config.multiapps.MultiConfigManager;
import com.base.config.multiapps.bean.AppConfigResult;
import com.ralrobex.filemanager.AppContext;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.melsaro.keepalive.entity.feeds.FeedsListItemBean;
import com.melsaro.keepalive.entity.lockscreen.SystemApp;
import com.melsaro.keepalive.utils.ListUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LockScreenUtils {


    /**
     * Cached handle to the "lockscreen_delete" file, filled lazily by isDeleted from the first
     * context it receives and then reused for every later call.
     */
    public static SharedPreferences deletePrefs;
    public static final int DEFAULT_MAX_SECONDS = 10;
    public static final int DEFAULT_UNUSED_SECONDS = 5;
    /**
     * Upper and lower bounds, in seconds, of the window in which shouldShowAlert returns false.
     */
    public static final int SHOW_MAX_INTERVAL_SECONDS = 10;
    public static final int SHOW_MIN_INTERVAL_SECONDS = 3;


    /**
     * Default background asset URIs, used when nothing is stored or a stored photo file is
     * missing; the long variant is chosen when callers pass isLong.
     */
    public static final String BG_URL = "file:///android_asset/icon_lock_screen_bg.jpg";
    public static final String LONG_BG_URL = "file:///android_asset/icon_lock_screen_bg_long.jpg";

    /**
     * The values stored under the background format key; getBackgroundUrl checks the file on disk
     * only for FORMAT_PHOTO.
     */
    public static final String FORMAT_ASSET = "asset";
    public static final String FORMAT_PHOTO = "photo";
    public static final String FORMAT_NET = "net";

    /**
     * Preferences file whose keys are app package names and whose values are click counts, shared
     * by loadClickCounts and incrementClickCount.
     */
    public static final String TOOLS_PREFS_FILE = "lock_screen_tools_file";

    /**
     * Seven entries, indexed by Calendar.DAY_OF_WEEK minus one in getDateWithWeekday, so Sunday
     * (1) maps to index 0 and Saturday (7) to index 6.
     */
    public static String[] WEEKDAY_SUFFIXES = {
            "",
            "",
            "",
            "",
            "",
            "",
            "",
    };




    public static boolean isLockScreenOpen(Context context) {
        // Defaults to true, so the lock screen counts as open until setLockScreenOpen(false) is
        // stored or the file is cleared.
        boolean fromSetting = context.getSharedPreferences("lock_screen", Context.MODE_PRIVATE).getBoolean("open_lock_screen", true);
        return fromSetting;
    }


    public static List<FeedsListItemBean> getLockScreenList(Context context) {
        // A null or empty string, meaning nothing saved yet or the file was cleared, makes this
        // return null rather than an empty list.
        String res = context.getSharedPreferences("lock_screen", Context.MODE_PRIVATE).getString("lock_screen_data", null);
        if (!TextUtils.isEmpty(res)) {
            // The TypeToken keeps the generic element type so Gson builds FeedsListItemBean
            // objects instead of generic maps.
            List<FeedsListItemBean> selectedOnes = new GsonBuilder().create().fromJson(res, new TypeToken<ArrayList<FeedsListItemBean>>() {
            }.getType());
            return selectedOnes;
        }
        return null;
    }


    public static void saveLockScreenData(Context context, List<FeedsListItemBean> data) {
        // Only the items that pass the filter go into this list, so the input list is never
        // modified.
        List<FeedsListItemBean> temp = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (FeedsListItemBean feedsData : data) {
                String adPositionName = feedsData.getType();
                AdData adData = feedsData.getBoringAD();

                // An item is dropped only when its type is non-empty and equals, ignoring case,
                // the name compared below, and its boring ad exists with type "sdk" ignoring case;
                // every other path leaves shouldFilter false and keeps the item.
                boolean shouldFilter = false;
                if(!TextUtils.isEmpty(adPositionName)){
                    shouldFilter = "".equalsIgnoreCase(adPositionName);
                    if(shouldFilter){
                        String t = null;
                        if(adData != null){
                            t = adData.getType();
                            if(!TextUtils.isEmpty(t)){
                                shouldFilter = "sdk".equalsIgnoreCase(t);
                                if(shouldFilter){
                                    shouldFilter = true; //need filter
                                }else{
                                    shouldFilter = false;
                                }
                            }else{
                                shouldFilter = false;
                            }
                        }else{
                            shouldFilter = false;
                        }
                    }else{
                        shouldFilter = false;
                    }
                }

                if(shouldFilter){//filter sdk ad
                    continue;
                }

                temp.add(feedsData);
            }
        }
        // Null or empty input still writes the empty list "[]", which replaces any earlier data
        // rather than leaving it.
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(temp);
        SharedPreferences.Editor editor = context.getSharedPreferences("lock_screen", Context.MODE_PRIVATE).edit();
        editor.putString("lock_screen_data", json);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public static void clearLockScreenPrefs(Context context ) {
        SharedPreferences.Editor editor = context.getSharedPreferences("lock_screen", Context.MODE_PRIVATE).edit();
        // Removes every key in "lock_screen", including the open switch, saved list, background
        // and alert flags; guide tips, deletions, timestamps and click counts live in other files
        // and stay.
        editor.clear();
        editor.apply();
    }


    public static void setLockScreenOpen(Context context, boolean open) {
        context.getSharedPreferences("lock_screen", Context.MODE_PRIVATE).edit().putBoolean("open_lock_screen", open).apply();
    }

    /** Whether the screen is locked (the lock screen shown after screen off) or the user has unlocked it. */
    public static void setLockState(Context context, boolean locked) {
        context.getSharedPreferences("lock_screen", Context.MODE_PRIVATE).edit().putBoolean("lock_state", locked).apply();
    }

    /** Whether the user is touching the lock screen. */
    public static void setUserTouching(Context context, boolean touching) {
        context.getSharedPreferences("lock_screen", Context.MODE_PRIVATE).edit().putBoolean("user_touching", touching).apply();
    }

    public static String getBackgroundFormat(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("lock_screen", Context.MODE_PRIVATE);
        String s = preferences.getString("lockscreen_background_format", FORMAT_ASSET);
        return s;
    }

    public static void setBackgroundFormat(Context context, String format) {
        SharedPreferences settings = context.getSharedPreferences("lock_screen", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("lockscreen_background_format", format);
        editor.apply();
    }


    public static void setCanAlert(Context context, boolean canAdd) {
        SharedPreferences settings = context.getSharedPreferences("lock_screen", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("lockscreen_can_alert", canAdd);
        editor.apply();
    }

    public static boolean canShowAlert(Context context) {
        // Defaults to true; shouldShowGuideTips needs this flag on Flyme, MIUI and EMUI.
        boolean canAdd = context.getSharedPreferences("lock_screen", Context.MODE_PRIVATE).getBoolean("lockscreen_can_alert", true);
        return canAdd;
    }

    public static void setHadAlert(Context context, boolean hadAdd) {
        SharedPreferences settings = context.getSharedPreferences("lock_screen", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("lockscreen_had_alert", hadAdd);
        editor.apply();
    }

    public static boolean hasShownAlert(Context context) {
        // Defaults to false until setHadAlert(true) is stored.
        boolean hadAdd = context.getSharedPreferences("lock_screen", Context.MODE_PRIVATE).getBoolean("lockscreen_had_alert", false);
        return hadAdd;
    }

    public static boolean shouldShowGuideTips(Context context) {
        boolean shouldShowGuideTips = false;
        SharedPreferences settings = context.getSharedPreferences("lock_screen_guide_tips", Context.MODE_PRIVATE);
        // Stored status defaults to false; it is only written on the three ROMs handled by
        // setGuideTipsStatus.
        boolean showGuideTips = settings.getBoolean("lock_screen_guide_tips_status", false);

        boolean isFlyme = RomUtil.isFlyme();
        boolean isMiui = RomUtil.isMiui();
        boolean isEmui = RomUtil.isEmui();
        //if none of the above Roms
        if (!(isFlyme || isMiui || isEmui)) {
            shouldShowGuideTips = true;
        } else {
            boolean canAdd = canShowAlert(context);
            if (showGuideTips && canAdd) {
                shouldShowGuideTips = true;
            } else {
                shouldShowGuideTips = false;
            }
        }
        return shouldShowGuideTips;
    }

    public static void setGuideTipsStatus(Context context, boolean status) {
        boolean isFlyme = RomUtil.isFlyme();
        boolean isMiui = RomUtil.isMiui();
        boolean isEmui = RomUtil.isEmui();
        //only preserve status setting for Flyme,Miui,Emui Rom
        if (isFlyme || isMiui || isEmui) {
            SharedPreferences settings = context.getSharedPreferences("lock_screen_guide_tips", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("lock_screen_guide_tips_status", status);
            editor.apply();
        }
    }

    public static void setBackgroundUrl(Context context, String url) {
        SharedPreferences settings = context.getSharedPreferences("lock_screen", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("lockscreen_background", url);
        editor.apply();
    }

    public static String getBackgroundPath(Context context) {
        return getBackgroundUrl(context,false);
    }

    public static String getBackgroundUrl(Context context,boolean isLong){
        SharedPreferences preferences = context.getSharedPreferences("lock_screen", Context.MODE_PRIVATE);
        // The same stored URL is returned for both sizes; isLong only chooses which default
        // applies when nothing is stored or the photo is missing.
        String mDefaultUrl = isLong ? LONG_BG_URL : BG_URL;

        String s = preferences.getString("lockscreen_background",  mDefaultUrl);
        String format = getBackgroundFormat(context);
        // Only photo backgrounds are checked on disk; asset and net values are returned as stored.
        if (!TextUtils.isEmpty(format) && FORMAT_PHOTO.equals(format)) {
            File temp = new File(s);
            //If no exist, use default picture
            if (!temp.exists() || temp.length() <= 0) {
                s = isLong ? LONG_BG_URL : BG_URL;
                // Resetting the format means later calls return the default without checking the
                // file again, until a new photo format is set.
                setBackgroundFormat(context, FORMAT_ASSET);
            }
        }
        return s;
    }

    public static void markDeleted(Context context, String url) {
        SharedPreferences settings = context.getSharedPreferences("lockscreen_delete", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The URL is stored as both key and value, so isDeleted sees a non-empty value for it.
        editor.putString(url, url);
        editor.apply();
    }

    public static boolean isDeleted(Context context, String url) {
        if (deletePrefs == null) {
            deletePrefs = context.getSharedPreferences("lockscreen_delete", Context.MODE_PRIVATE);
        }
        // Unmarked URLs return the default "", which TextUtils.isEmpty turns into false.
        String temp = deletePrefs.getString(url, "");
        return !TextUtils.isEmpty(temp);
    }

    public static void recordShowTime() {
        SharedPreferences settings = AppContext.getApplication().getSharedPreferences("lockscreen_show_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Timestamp that shouldShowAlert later compares against; a missing value reads as 0.
        editor.putLong("lockscreen_show_key", System.currentTimeMillis());
        editor.apply();
    }

    public static void recordShowDuration() {
        SharedPreferences settings = AppContext.getApplication().getSharedPreferences("lockscreen_show_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Stores the current time, not an elapsed span, under its own key in the same file.
        editor.putLong("lockscreen_show_duration_key", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Returns true if the last lock screen show was more than 10s or less than 3s ago.
     */
    public static boolean shouldShowAlert() {
        SharedPreferences settings = AppContext.getApplication().getSharedPreferences("lockscreen_show_file", Context.MODE_PRIVATE);
        long lastShow = settings.getLong("lockscreen_show_key", 0);
        // Whole seconds since the last show, truncated; with no record lastShow is 0, so the gap
        // is huge and the result is true.
        long temp = (System.currentTimeMillis() - lastShow) / 1000;

        // For example, 2 s or 12 s since the last show give true, while any value from 3 s to 10 s
        // gives false.
        if (temp > SHOW_MAX_INTERVAL_SECONDS || temp < SHOW_MIN_INTERVAL_SECONDS) {
            return true;
        }
        return false;
    }

    public static void recordRequestTime() {
        SharedPreferences settings = AppContext.getApplication().getSharedPreferences("lockscreen_request_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("lockscreen_request_key", System.currentTimeMillis());
        editor.apply();
    }

    public static boolean isRequestIntervalElapsed(int adTime) {
        SharedPreferences settings = AppContext.getApplication().getSharedPreferences("lockscreen_request_file", Context.MODE_PRIVATE);
        long lastShow = settings.getLong("lockscreen_request_key", 0);
        // Milliseconds since recordRequestTime last ran; with no record the gap equals the current
        // epoch time, so the check passes.
        long temp = (System.currentTimeMillis() - lastShow);
        // adTime is in seconds, and the product is computed in int before the comparison; for
        // example adTime 30 and a 31 s gap give true.
        return temp > adTime * 1000;
    }

    public static boolean isScreenOn(Context context) {
        if (context == null) {
            return false;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // PowerManager.isInteractive exists from API 20, so older releases fall back to the
            // deprecated isScreenOn.
            if (Build.VERSION.SDK_INT < 20) {
                return powerManager.isScreenOn();
            }
            return powerManager.isInteractive();
        } else {
            return false;
        }
    }


    public static boolean isToolsScreenEnabled() {
        AppConfigResult config = MultiConfigManager.INSTANCE.getAppConfigResult();
        if (config != null ) {
            AppConfigResult.Config configConfig = config.getConfig();
            if(configConfig != null){
                String screenType = configConfig.getScreenType();
                if (!TextUtils.isEmpty(screenType) && "tools".equalsIgnoreCase(screenType)) {
                    // the screen type does not change the result
                }
            }
        }
        return true;
    }


    public static String getCurrentDate() {
        SimpleDateFormat df = new SimpleDateFormat("");
        return df.format(new Date());

    }

    public static String getDateWithWeekday() {
        Calendar cal = Calendar.getInstance();
        if (cal != null) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); Monday (2) selects index 1.
            int index = cal.get(Calendar.DAY_OF_WEEK);

            SimpleDateFormat df = new SimpleDateFormat("");
            if((index - 1) < 0){
                return df.format(new Date());
            }
            return df.format(new Date()) + WEEKDAY_SUFFIXES[index - 1];
        } else {
            SimpleDateFormat df = new SimpleDateFormat("");
            return df.format(new Date());
        }

    }


    public static void loadClickCounts(ArrayList<SystemApp> allApps) {
        SharedPreferences preferences = AppContext.getApplication().getSharedPreferences(LockScreenUtils.TOOLS_PREFS_FILE, Context.MODE_PRIVATE);

        for (SystemApp sApp : allApps) {
            // Apps with no stored count get 0 before the list is sorted in place by the clickCount
            // field.
            sApp.setClickCount(preferences.getInt(sApp.getAppPackageName(), 0));
        }

        ListUtils.sortByFields(allApps, false, "clickCount");
    }

    public static void incrementClickCount(String appPkg) {
        SharedPreferences preferences = AppContext.getApplication().getSharedPreferences(LockScreenUtils.TOOLS_PREFS_FILE, Context.MODE_PRIVATE);
        // Read, then write one higher, in the same file that loadClickCounts reads; a count of 4
        // becomes 5, and an unseen package becomes 1.
        int count = preferences.getInt(appPkg, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(appPkg, (count + 1));
        editor.apply();
    }

}
