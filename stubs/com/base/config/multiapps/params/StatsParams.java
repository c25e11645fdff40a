// Stand-in for the maker's multi-app configuration library: the statistics a page is opened with.
package com.base.config.multiapps.params;

import android.os.Parcel;
import android.os.Parcelable;

public class StatsParams implements Parcelable {
    private String id;
    private String pageType;

    public StatsParams() {
    }

    protected StatsParams(Parcel in) {
        id = in.readString();
        pageType = in.readString();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pageType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatsParams> CREATOR = new Creator<StatsParams>() {
        @Override
        public StatsParams createFromParcel(Parcel in) {
            return new StatsParams(in);
        }

        @Override
        public StatsParams[] newArray(int size) {
            return new StatsParams[size];
        }
    };
}
