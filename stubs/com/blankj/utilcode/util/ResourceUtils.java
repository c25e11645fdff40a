// Stand-in for blankj utilcode (only the AndroidX 1.30.7 is served): resource helpers.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ResourceUtils {
    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(Utils.getApp(), id);
    }

    /** The id of the drawable of that name, 0 when there is none. */
    public static int getDrawableIdByName(String name) {
        return Utils.getApp().getResources().getIdentifier(name, "drawable", Utils.getApp().getPackageName());
    }

    /** The asset's text (UTF-8), null when it can't be read. */
    public static String readAssets2String(String assetsFilePath) {
        try (InputStream in = Utils.getApp().getAssets().open(assetsFilePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
