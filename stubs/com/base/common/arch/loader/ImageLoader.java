// Stand-in for the maker's image loader: hands on to Glide.
package com.base.common.arch.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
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

    public void loadImage(ImageView view, String url, int placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).into(view);
    }

    public void loadDrawable(Context context, String url, int placeholder, final GetDrawableCallback callback) {
        Glide.with(context).load(url).placeholder(placeholder).into(new SimpleTarget<Drawable>() {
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
}
