// Stand-in for the maker's image library: loads images into views through Glide (the maker's hosts are sent to
// the local replacement server, as HttpRequestManager does).
package com.base.common.arch.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.base.common.arch.http.HttpRequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public interface GetDrawableCallback {
        void onSuccess(Drawable drawable);

        void onFail(Drawable drawable);
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** A URL or a local path. */
    public void loadImage(ImageView view, String source) {
        Glide.with(view).load(HttpRequestManager.resolve(source)).into(view);
    }

    public void load(ImageView view, String source) {
        loadImage(view, source);
    }

    public void loadIcon(ImageView view, String source) {
        loadImage(view, source);
    }

    public void loadImage(ImageView view, String source, int placeholder) {
        Glide.with(view).load(HttpRequestManager.resolve(source)).placeholder(placeholder).into(view);
    }

    public void loadDrawable(Context context, String source, int placeholder, final GetDrawableCallback callback) {
        Glide.with(context).load(HttpRequestManager.resolve(source)).placeholder(placeholder).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                callback.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFail(errorDrawable);
            }
        });
    }

    public void loadGif(ImageView view, String source) {
        Glide.with(view).asGif().load(HttpRequestManager.resolve(source)).into(view);
    }

    /** The image with corners rounded by the radius dimension, the placeholder while it loads or when it fails. */
    public void loadImage(ImageView view, String source, int placeholder, int error, int radiusDimen) {
        int radius = view.getResources().getDimensionPixelSize(radiusDimen);
        Glide.with(view).load(HttpRequestManager.resolve(source)).placeholder(placeholder).error(error)
                .transform(new RoundedCorners(Math.max(1, radius))).into(view);
    }

    public void loadPlaceholder(ImageView view, int placeholder, int radiusDimen) {
        int radius = view.getResources().getDimensionPixelSize(radiusDimen);
        Glide.with(view).load(placeholder).transform(new RoundedCorners(Math.max(1, radius))).into(view);
    }

    public void loadDrawable(Context context, String source, int placeholder, int width, int height,
                             final GetDrawableCallback callback) {
        Glide.with(context).load(HttpRequestManager.resolve(source)).placeholder(placeholder)
                .into(new SimpleTarget<Drawable>(width, height) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        callback.onSuccess(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        callback.onFail(errorDrawable);
                    }
                });
    }
}
