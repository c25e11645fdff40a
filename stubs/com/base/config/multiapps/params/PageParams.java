// Stand-in for the maker's multi-app configuration library: the parameters a page is opened with.
package com.base.config.multiapps.params;

import android.os.Parcel;
import android.os.Parcelable;

public class PageParams implements Parcelable {
    private String title;
    private String url;
    private String targetUrl;
    private String id;
    private boolean web;

    public PageParams() {
    }

    protected PageParams(Parcel in) {
        title = in.readString();
        url = in.readString();
        targetUrl = in.readString();
        id = in.readString();
        web = in.readByte() != 0;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWeb(boolean web) {
        this.web = web;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(targetUrl);
        dest.writeString(id);
        dest.writeByte((byte) (web ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PageParams> CREATOR = new Creator<PageParams>() {
        @Override
        public PageParams createFromParcel(Parcel in) {
            return new PageParams(in);
        }

        @Override
        public PageParams[] newArray(int size) {
            return new PageParams[size];
        }
    };
}
