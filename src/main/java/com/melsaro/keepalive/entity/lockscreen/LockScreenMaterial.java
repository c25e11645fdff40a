/*
 * A Gson-mapped pair of image URLs for one lockscreen material. A thumbnail comes from JSON key
 * "imageUrl" and a high-definition image from "imageHdUrl". The JSON keys are fixed by the
 * annotations, not by the field names.
 */
package com.melsaro.keepalive.entity.lockscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LockScreenMaterial implements Serializable {

    public static final long serialVersionUID = 5248265769622752948L;

    @SerializedName("imageUrl")
    public String mThumbnail; //素材缩略图url
    @SerializedName("imageHdUrl")
    public String mThumbnailHd; //素材高清图url

    public LockScreenMaterial() {
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public String getThumbnailHd() {
        return mThumbnailHd;
    }

    public void setThumbnail(String thumbnail) {
        mThumbnail = thumbnail;
    }

    public void setThumbnailHd(String thumbnailHd) {
        mThumbnailHd = thumbnailHd;
    }
}
