/*
 * A live wallpaper service that paints one image file onto the wallpaper surface. The static
 * sEngine and sUrl are set by startLiveWallpaper or by SystemWallpaperManager, or are loaded from
 * the "wallpaper" SharedPreferences file. onCreateEngine uses them to decide whether to build a
 * PhotoEngine. Each PhotoEngine records its image path in enginePaths, keyed by its own hashCode.
 * It draws when its surface is created and again each time it becomes visible, and it drops its
 * entry when the surface is destroyed. The "engine", "wallpaper" and "scale" keys are written by
 * the save methods and read back by the getters.
 */
package com.system.wallpaper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import java.util.HashMap;
import java.util.List;

public class SystemWallpaper extends WallpaperService {

    /**
     * The only engine id that onCreateEngine turns into an engine. getEngine also returns it when
     * no engine has been saved.
     */
    public static final String ENGINE_PHOTO = "engine_photo";

    /**
     * Broadcast sent each time onCreateEngine builds a PhotoEngine, just before returning it.
     */
    public static final String ACTION_WALLPAPER_ENGINE_CREATE = "com.android.ACTION.WALLPAPER_ENGINE_CREATE";

    public static final String TAG = "SystemWallpaper";

    /**
     * Maps an engine's hashCode to the image path that engine draws, and is shared by all engines
     * of this service instance. onCreate adds an entry only when sUrl is non-empty,
     * onVisibilityChanged may replace it, and onSurfaceDestroyed removes it.
     */
    public HashMap<Integer, String> enginePaths = new HashMap<>();


    /**
     * Process-wide engine id; when empty, onCreateEngine fills it from the saved preferences.
     */
    public static String sEngine;

    /**
     * Image path that new engines record in onCreate; it is set by startLiveWallpaper, by the
     * manager's apply methods, or from preferences in onCreateEngine.
     */
    public static String sUrl;


    class PhotoEngine extends Engine {


        /**
         * Kept from onSurfaceCreated so that onVisibilityChanged can lock and redraw the same
         * surface later.
         */
        public SurfaceHolder surfaceHolder;

        public PhotoEngine() {
            super();
        }


        /**
         * Asks the system to recompute the wallpaper colours; any exception from the call is
         * printed and swallowed.
         */
        public void refreshColors() {
            try {
                notifyColorsChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            Log.d(SystemWallpaper.TAG, "PhotoEngine  onCreate: ");
            // The engine's path is fixed here; with an empty sUrl no entry is made and
            // drawWallpaper falls back to the saved preference path.
            if (!TextUtils.isEmpty(sUrl)) {
                enginePaths.put(hashCode(), sUrl);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            Log.d(SystemWallpaper.TAG, "PhotoEngine  onDestroy: ");
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            Log.d(SystemWallpaper.TAG, "PhotoEngine  onSurfaceChanged: ");
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            surfaceHolder = holder;
            Log.d(SystemWallpaper.TAG, "PhotoEngine  onSurfaceCreated: ");
            Canvas canvas = null;
            try {
                // lockCanvas may return null, so the finally block posts only a canvas that was
                // actually locked, keeping each unlock paired with a successful lock.
                canvas = holder.lockCanvas();
                drawWallpaper(canvas, holder.getSurfaceFrame());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            Log.d(SystemWallpaper.TAG, "PhotoEngine  onSurfaceDestroyed: ");
            // After removal, any later draw by this engine falls back to the path saved in
            // preferences.
            enginePaths.remove(hashCode());
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            Log.d(SystemWallpaper.TAG, "PhotoEngine  onVisibilityChanged: visible=" + visible);
            if (visible) {
                String spath = enginePaths.get(hashCode());
                String localpath = SystemWallpaper.getWallpaper(getApplicationContext());
                Log.d(SystemWallpaper.TAG, "onVisibilityChanged: current=" + spath);
                Log.d(SystemWallpaper.TAG, "onVisibilityChanged: local=" + localpath);
                Log.d(SystemWallpaper.TAG, "onVisibilityChanged: sUrl=" + sUrl);
                // The recorded path is replaced only when the saved path equals sUrl, ignoring
                // case, and the engine already holds a different non-empty path. Example: an
                // engine recorded ".../systemwallpaper", then applyWallpaper saved ".../wallpaper"
                // and set sUrl to it, so on the next show the engine switches to ".../wallpaper".
                if (!TextUtils.isEmpty(sUrl) && sUrl.equalsIgnoreCase(localpath)) {
                    if (!TextUtils.isEmpty(spath) && !TextUtils.isEmpty(localpath) && !spath.equalsIgnoreCase(localpath)) {
                        enginePaths.put(hashCode(), localpath);
                    }
                }
                // Redraws on every show, decoding the image file again each time.
                if (surfaceHolder != null) {
                    Canvas canvas = null;
                    try {
                        canvas = surfaceHolder.lockCanvas();
                        drawWallpaper(canvas, surfaceHolder.getSurfaceFrame());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (canvas != null) {
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        }
                    }
                }

            }

        }

        /**
         * Uses the engine's recorded path when there is one, otherwise the saved preference path.
         * If decoding yields no bitmap (missing or unreadable file), nothing is drawn. Any
         * exception, including one from a null canvas, is printed and swallowed.
         */
        private void drawWallpaper(Canvas canvas, Rect rect) {
            try {
                Log.d(SystemWallpaper.TAG, "onDraw: width = " + rect.width());
                Log.d(SystemWallpaper.TAG, "onDraw: height = " + rect.height());
                Bitmap bitmap;
                if (enginePaths != null && enginePaths.get(this.hashCode()) != null) {
                    bitmap = BitmapFactory.decodeFile(enginePaths.get(this.hashCode()));
                } else {
                    bitmap = BitmapFactory.decodeFile(SystemWallpaper.getWallpaper(getApplicationContext()));
                }
                if (bitmap != null) {
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    Log.d(SystemWallpaper.TAG, "onDraw: bitmap=width=" + bitmapWidth);
                    Log.d(SystemWallpaper.TAG, "onDraw: bitmap=height=" + bitmapHeight);
                    boolean scale = SystemWallpaper.isScaleEnabled(getApplicationContext());
                    // With scaling, the image is stretched to exactly the surface size, ignoring
                    // aspect ratio, so the source rect covers the whole image; a 2000x1000 image
                    // on a 1080x1920 surface is squeezed to 1080x1920. Without scaling, the region
                    // of the bitmap at the surface frame's coordinates is copied unscaled, so an
                    // image smaller than the surface fills only part of it.
                    if (scale) {
                        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, rect.width(), rect.height(), true);
                        canvas.drawBitmap(scaleBitmap, rect, rect, null);
                    } else {
                        canvas.drawBitmap(bitmap, rect, rect, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns null unless the engine id is "engine_photo", ignoring case. getEngine defaults to
     * that id, so this happens only when another id, or an empty one, was saved or set. sUrl is
     * loaded before the engine is built so that its onCreate can record the path.
     */
    @Override
    public Engine onCreateEngine() {
        Log.d(TAG, "onCreateEngine: ");
        if (TextUtils.isEmpty(sEngine)) {
            sEngine = getEngine(this);
        }
        if (!TextUtils.isEmpty(sEngine)) {
            if (TextUtils.isEmpty(sUrl)) {
                sUrl = getWallpaper(this);
            }
            if (ENGINE_PHOTO.equalsIgnoreCase(sEngine)) {
                Intent intent = new Intent(ACTION_WALLPAPER_ENGINE_CREATE);
                sendBroadcast(intent);
                return new PhotoEngine();
            }
        }
        return null;
    }

    /**
     * Returns "" for a null context or when no path has been saved.
     */
    public static String getWallpaper(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences preferences = context.getSharedPreferences("wallpaper", MODE_PRIVATE);
        return preferences.getString("wallpaper", "");
    }


    /**
     * Scans the running services for one whose class name matches this class, ignoring case, and
     * logs how many milliseconds the scan took. Returns false for a null context or when the
     * activity service is unavailable.
     */
    public static boolean isActive(Context ctx) {
        boolean isActive = false;
        if (ctx == null) {
            return isActive;
        }
        long t1= System.currentTimeMillis();
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningServiceInfo> runningServiceInfos = am.getRunningServices(Integer.MAX_VALUE);
            if (runningServiceInfos != null && runningServiceInfos.size() > 0) {
                for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServiceInfos) {
                    String serviceName = runningServiceInfo.service.getClassName();
                    if (!TextUtils.isEmpty(serviceName) && serviceName.equalsIgnoreCase(SystemWallpaper.class.getName())) {
                        isActive = true;
                        System.out.println("isActive===" + serviceName);
                        break;
                    }
                }
            }

        }
        long t2= System.currentTimeMillis();
        long t3=t2-t1;
        Log.d(TAG, "isActive: "+"====end=="+t3);
        Log.d(TAG, "isActive: "+isActive);
        return isActive;
    }

    /**
     * Scaling is off unless saveScaleSetting stored true.
     */
    public static boolean isScaleEnabled(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences preferences = context.getSharedPreferences("wallpaper", MODE_PRIVATE);
        return preferences.getBoolean("scale", false);
    }

    /**
     * Does nothing for a null activity or an empty engine or url. The statics are set before the
     * picker opens, so the engine it creates uses this url; nothing is written to preferences
     * here. The picker's result returns to the activity under requestCode.
     */
    public static void startLiveWallpaper(Activity context, String engine, String url,int requestCode) {
        if (context == null || TextUtils.isEmpty(engine) || TextUtils.isEmpty(url)) {
            return;
        }
        sEngine = engine;
        sUrl = url;
        try {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, SystemWallpaper.class));
            // Opens the picker only when an activity resolves the intent.
            boolean result = canResolveIntent(intent, context);
            if (result) {
                context.startActivityForResult(intent,requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when at least one activity matches the intent with the default category; it is
     * false for a null intent, a null context or a missing package manager.
     */
    public static boolean canResolveIntent(Intent intent, Context context) {
        boolean result = false;
        if (intent != null && context != null && context.getPackageManager() != null) {
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            result = list.size() > 0;
        }
        return result;
    }

    /**
     * Writes both keys in one editor and commits them asynchronously with apply, so an immediate
     * read in this process already sees the new values.
     */
    public static void saveEngineAndWallpaper(Context context, String engine, String wallpaper) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("wallpaper", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("engine", engine);
        editor.putString("wallpaper", wallpaper);
        editor.apply();
    }

    public static void saveScaleSetting(Context context, boolean scale) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("wallpaper", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("scale", scale);
        editor.apply();
    }

    /**
     * Defaults to "engine_photo", so an empty id comes back only for a null context or an
     * explicitly saved empty value.
     */
    public static String getEngine(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences preferences = context.getSharedPreferences("wallpaper", MODE_PRIVATE);
        return preferences.getString("engine", ENGINE_PHOTO);
    }

}
