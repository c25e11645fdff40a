// Stand-in for the maker's multi-app configuration library: the parameters a page is opened with.
package com.base.config.multiapps.params;

import android.os.Parcel;
import android.os.Parcelable;

public class PageParams implements Parcelable {
    private String title;
    private String url;

    public PageParams() {
    }

    protected PageParams(Parcel in) {
        title = in.readString();
        url = in.readString();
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
