/*
 * Data binding adapters for ImageView. resBg sets a drawable resource and reports failures to
 * Bugly instead of throwing. imgUrl passes non-empty URLs to the Glide loader with ic_clean as the
 * fallback drawable.
 */
package com.core.utils

import android.databinding.BindingAdapter
import android.widget.ImageView

import com.ralrobex.filemanager.R
import com.tencent.bugly.crashreport.CrashReport

import kotlin.jvm.JvmStatic

object DataBindingHelper {
    /**
     * 设置资源图片
     */
    @JvmStatic
    @BindingAdapter(value = ["resBg"])
    fun setResBg(imageView: ImageView, resId: Int) {
        // A resId of 0 leaves the image untouched.
        if (resId != 0) {
            try {
                imageView.setImageResource(resId)
            } catch (e: Exception) {
                val report = Throwable("res id is $resId", e)
                CrashReport.postCatchedException(report, Thread.currentThread())
            }

        }
    }

    @JvmStatic
    @BindingAdapter(value = ["imgUrl"])
    fun setImgUrl(imageView: ImageView, url: String?) {
        // A null or empty url leaves the current image in place.
        if (url != null && url.isNotEmpty()) {
            GlideLoadUtils.getInstance().loadImage(imageView.context, url, imageView, R.drawable.ic_clean)
        }
    }
}
