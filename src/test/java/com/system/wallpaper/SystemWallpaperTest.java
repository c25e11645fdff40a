package com.system.wallpaper;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SystemWallpaperTest {

    @Test
    public void engineDrawsTheCachedImageScaledToTheSurface() {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        String path = new File(app.getCacheDir(), "wallpaper").getAbsolutePath();
        assertTrue(SystemWallpaperManager.saveBitmap(image, path));
        SystemWallpaper.saveEngineAndWallpaper(app, SystemWallpaper.ENGINE_PHOTO, path);
        SystemWallpaper.saveScaleSetting(app, true);

        SystemWallpaper service = Robolectric.buildService(SystemWallpaper.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        assertEquals(SystemWallpaper.ACTION_WALLPAPER_ENGINE_CREATE,
                shadowOf(app).getBroadcastIntents().get(0).getAction());

        Bitmap screen = Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888);
        engine.onSurfaceCreated(new BitmapHolder(screen));
        int pixel = screen.getPixel(19, 39); // the JPEG copy is red within a few steps
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.alpha(pixel) == 255);
    }

    @Test
    public void aNewBitmapReplacesTheCachedWallpaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        String path = new File(app.getCacheDir(), "wallpaper").getAbsolutePath();
        assertTrue(SystemWallpaperManager.saveBitmap(red, path));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap blue = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        SystemWallpaper.sUrl = null;
        SystemWallpaperManager.getInstance().updateWallpaperWith(activity, blue);
        for (int i = 0; i < 250 && SystemWallpaper.sUrl == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(path, SystemWallpaper.sUrl); // handed to the wallpaper picker
        int pixel = BitmapFactory.decodeFile(path).getPixel(0, 0);
        assertTrue(Color.blue(pixel) > 240 && Color.red(pixel) < 16);
    }

    /** The surface a host hands to the engine, backed by a bitmap. */
    private static class BitmapHolder implements SurfaceHolder {
        private final Bitmap bitmap;

        BitmapHolder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Surface getSurface() { return null; }
    }
}
