/*
 * Loads images into an ImageView through Glide from one shared instance, and skips the request
 * when the host can't be used: a null Context in one overload, a destroyed activity in the other.
 * Both overloads show the given drawable resource while the URL loads.
 */
package com.core.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 加载图片工具类
 */

public class GlideLoadUtils {

    public String imageLoaderTag = "ImageLoader";

    /**
     * 通过静态内部类来完成 GlideLoadUtils 的初始化
     */
    private static class GlideLoadUtilsHolder {
        /**
         * Created once, when the holder class is first initialized by the first getInstance call,
         * not when GlideLoadUtils itself is loaded.
         */
        public static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

        public static GlideLoadUtils getInstance() {
            return INSTANCE;
        }
    }

    public static GlideLoadUtils getInstance(){
        return GlideLoadUtilsHolder.getInstance();
    }

    /**
     * 加载图片，context 为空时不加载
     */
    public void loadImage(Context context, String url, ImageView imageView, int drawableID){
        if (context != null){
            Glide.with(context).load(url).placeholder(drawableID).into(imageView);
        }
    }

    /**
     * 加载图片，Activity 已销毁时不加载
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void loadImage(AppCompatActivity activity, String url, ImageView imageView, int drawableID) {
        // isDestroyed needs API 17, hence the TargetApi mark; a null activity throws here instead
        // of being skipped.
        if(!activity.isDestroyed()){
            Glide.with(activity).load(url).placeholder(drawableID).into(imageView);
        }
    }

}
