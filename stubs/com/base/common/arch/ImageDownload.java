// Stand-in for the maker's image library: downloads images into the app's cache folder, one file per URL.
package com.base.common.arch;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.base.common.arch.http.HttpRequestManager;
import com.ralrobex.filemanager.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ImageDownload extends AsyncTask<Void, Void, List<String>> {
    public static final String GIF_DIR = "gif";
    public static final String IMAGE_CACHE = "image";

    public interface Callback {
        void onDownloaded(List<String> paths);
    }

    private final Context context;
    private final String[] urls;
    private final String dir;
    private final boolean gif;
    private final Callback callback;

    public ImageDownload(Context context, String[] urls, String dir, boolean gif, Callback callback) {
        this.context = context.getApplicationContext();
        this.urls = urls;
        this.dir = dir;
        this.gif = gif;
        this.callback = callback;
    }

    private static File fileOf(Context context, String dir, String url, boolean gif) {
        return new File(new File(context.getCacheDir(), dir), Integer.toHexString(url.hashCode()) + (gif ? ".gif" : ".img"));
    }

    /** The path of the downloaded copy, empty when there is none yet. */
    public static String getLocalPath(String dir, String url, boolean gif) {
        File file = fileOf(AppContext.getApplication(), dir, url, gif);
        return file.isFile() ? file.getAbsolutePath() : "";
    }

    /** The downloaded copy of an image in the given folder, empty when there is none yet. */
    public static String getCachedPath(String dir, String url) {
        return TextUtils.isEmpty(url) ? "" : getLocalPath(dir, url, false);
    }

    /** The downloaded copy of an image in the image cache, empty when there is none yet. */
    public static String getCachedPath(Context context, String url) {
        return getCachedPath(IMAGE_CACHE, url);
    }

    @Override
    protected List<String> doInBackground(Void... voids) {
        List<String> paths = new ArrayList<>();
        for (String url : urls) {
            File file = fileOf(context, dir, url, gif);
            File part = new File(file.getPath() + ".part");
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(HttpRequestManager.resolve(url)).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                part.delete();
                continue;
            }
            if (part.renameTo(file)) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    @Override
    protected void onPostExecute(List<String> paths) {
        if (callback != null) {
            callback.onDownloaded(paths);
        }
    }
}
