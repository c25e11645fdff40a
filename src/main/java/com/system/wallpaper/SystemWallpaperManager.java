/*
 * Caches wallpaper images as JPEG files named "wallpaper" and "systemwallpaper" in the app cache
 * directory and hands their paths to SystemWallpaper. startUpdate runs on a background thread,
 * reading the current system wallpaper through WallpaperManager and writing the files. It then
 * opens the live-wallpaper picker for the "wallpaper" file on the UI thread. The singleton's two
 * path fields are filled only by startUpdate, so the apply methods do nothing until it has run.
 * The static generate methods write a cache file only when the existing one cannot be decoded.
 */
package com.system.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class SystemWallpaperManager {


    public static final String TAG = "SystemWallpaperManager";

    public static String getTag(){
        return TAG;
    }


    private SystemWallpaperManager() {
    }

    /**
     * The nested holder class creates the single instance when it is first initialised, on the
     * first call to getInstance.
     */
    private static final class Holder {
        public static final SystemWallpaperManager INSTANCE = new SystemWallpaperManager();

        public static SystemWallpaperManager getInstance() {
            return INSTANCE;
        }
    }

    public static SystemWallpaperManager getInstance() {
        return Holder.getInstance();
    }


    /**
     * Set by startUpdate; while it is empty, applyWallpaper does nothing.
     */
    public String wallpaperPath = "";

    public String systemWallpaperPath = "";


    public static boolean isValidImagePath(String path){
        return isDecodableImage(path);
    }

    /**
     * Saves the path as the current wallpaper and sets sUrl; running engines switch to it on their
     * next show, under the rule in onVisibilityChanged.
     */
    public void applySystemWallpaper(Context context) {
        if (context == null || TextUtils.isEmpty(systemWallpaperPath)) {
            return;
        }
        SystemWallpaper.saveEngineAndWallpaper(context, "engine_photo", systemWallpaperPath);
        SystemWallpaper.sUrl = systemWallpaperPath;
    }

    public void applyWallpaper(Context context) {
        if (context == null || TextUtils.isEmpty(wallpaperPath)) {
            return;
        }
        SystemWallpaper.saveEngineAndWallpaper(context, "engine_photo", wallpaperPath);
        SystemWallpaper.sUrl = wallpaperPath;
    }

    /**
     * Uses the system wallpaper for both cache files.
     */
    public void updateWallpaper(Activity activity) {
        SystemWallpaperManager.this.startUpdate(activity, null, true);
    }

    /**
     * A null bitmap still falls back to the system wallpaper, because startUpdate reads it
     * whenever no bitmap is given.
     */
    public void updateWallpaperWith(Activity activity, Bitmap bitmap) {
        SystemWallpaperManager.this.startUpdate(activity, bitmap, false);
    }

    public void startUpdate(final Activity activity, Bitmap bitmap, boolean isSystem) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap wallpaperBitmap = bitmap;
                Bitmap systemBitmap = null;
                if (wallpaperBitmap == null || isSystem) {
                    try {
                        WallpaperManager manager = WallpaperManager.getInstance(activity);
                        Drawable drawable = manager.getDrawable();
                        // The cast fails when the current wallpaper is not a BitmapDrawable, and a
                        // null drawable also throws; both are caught, leaving systemBitmap null.
                        systemBitmap = ((BitmapDrawable) drawable).getBitmap();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bitmap == null) {
                        wallpaperBitmap = systemBitmap;
                    }
                    // An existing decodable "systemwallpaper" file is kept, so the system image is
                    // captured only once until that file becomes unreadable.
                    SystemWallpaperManager.this.systemWallpaperPath = activity.getCacheDir().getAbsolutePath() + File.separator + "systemwallpaper";
                    if (!isValidImagePath(SystemWallpaperManager.this.systemWallpaperPath)) {
                        saveBitmap(systemBitmap, SystemWallpaperManager.this.systemWallpaperPath);
                    }
                }
                SystemWallpaperManager.this.wallpaperPath = activity.getCacheDir().getAbsolutePath() + File.separator + "wallpaper";
                boolean isValidImagePath = isValidImagePath(SystemWallpaperManager.this.wallpaperPath);
                boolean isSaved = isValidImagePath;
                // A given bitmap is always written. Without one, the system wallpaper is written
                // only when the "wallpaper" file is missing or cannot be decoded.
                if (!isValidImagePath || bitmap != null) {
                    isSaved = saveBitmap(wallpaperBitmap, SystemWallpaperManager.this.wallpaperPath);
                }
                // isSaved is also true without any write when the cached "wallpaper" file already
                // decodes and no bitmap was given; the picker then opens with request code 1000.
                if (isSaved) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SystemWallpaper.startLiveWallpaper(activity, "engine_photo", SystemWallpaperManager.this.wallpaperPath,1000);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Checks on a new thread whether the "systemwallpaper" cache file decodes; if it does not, it
     * saves the current system wallpaper there. Any exception, including a failed BitmapDrawable
     * cast, is printed and swallowed.
     */
    public static void generateSystemWallpaper(Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }
                try {
                    String systemwallpaper = context.getCacheDir().getAbsolutePath() + File.separator + "systemwallpaper";
                    boolean validImage = false;
                    File file = new File(systemwallpaper);
                    if (!file.isDirectory() && file.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(systemwallpaper);
                        if (bitmap != null) {
                            bitmap.getWidth();
                            validImage = true;
                        }
                    }
                    Log.d(TAG, "generateSystemWallpaper: validImage=" + validImage);
                    if (!validImage) {
                        WallpaperManager manager = WallpaperManager.getInstance(context);
                        Drawable drawable = manager.getDrawable();
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        Bitmap bitmap = bitmapDrawable.getBitmap();
                        boolean saveBitmap = saveBitmap(bitmap, systemwallpaper);
                        Log.d(TAG, "generateSystemWallpaper: saveBitmap=" + saveBitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        return compressBitmapToFile(bitmap, path);
    }

    /**
     * Writes the given bitmap to the "wallpaper" cache file on a new thread, but only when the
     * existing file fails to decode; a decodable file is never overwritten.
     */
    public static void generateWallpaper(Context context, Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }
                String wallpaper = context.getCacheDir().getAbsolutePath() + File.separator + "wallpaper";
                boolean validImage = false;
                try {
                    File file = new File(wallpaper);
                    Bitmap decoded = BitmapFactory.decodeFile(wallpaper);
                    if (decoded != null) {
                        decoded.getWidth();
                        validImage = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "generateWallpaper: validImage=" + validImage);
                if (!validImage) {
                    boolean saveBitmap = saveBitmap(bitmap, wallpaper);
                    Log.d(TAG, "generateWallpaper: saveBitmap=" + saveBitmap);
                }
            }
        }).start();
    }


    /**
     * Decodes the whole image to test it, so the check costs a full bitmap allocation; any
     * exception counts as not decodable.
     */
    public static boolean isDecodableImage(String path) {
        boolean success = false;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                bitmap.getWidth();
                success = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }


    /**
     * Encodes the bitmap as JPEG at quality 100, which drops any alpha channel. The old file is
     * deleted first, so a failed or null-bitmap compress leaves an empty or partial file instead
     * of the previous image, and the method returns false. Success needs compress to return true;
     * the second close in finally has no effect on an already closed stream.
     */
    public static boolean compressBitmapToFile(Bitmap bitmap, String path) {
        boolean success = false;
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            if (compress) {
                outputStream.flush();
                outputStream.close();
                success = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }
}
