// Stand-in for the maker's image library: loads images into views through Glide (the maker's hosts are sent to
// the local replacement server, as HttpRequestManager does).
package com.base.common.arch.loader;

import android.widget.ImageView;

import com.base.common.arch.http.HttpRequestManager;
import com.bumptech.glide.Glide;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** A URL or a local path. */
    public void loadImage(ImageView view, String source) {
        Glide.with(view).load(HttpRequestManager.resolve(source)).into(view);
    }

    public void loadGif(ImageView view, String source) {
        Glide.with(view).asGif().load(HttpRequestManager.resolve(source)).into(view);
    }
}
