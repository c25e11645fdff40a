/*
 * Describes a page to open, with an id, a type, a url, a sub id, a coin amount and a rotate time,
 * plus a flag and four task request fields. Gson maps six fields from the JSON keys in their
 * @SerializedName annotations. The class can travel by Java serialization or as an Android
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field sequence, and
 * CREATOR lets Android rebuild instances from that stream.
 */
package com.ralrobex.clean.filemanager.tab;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TargetPage implements Serializable, Parcelable {
    /**
     * A fixed id means Java serialization does not reject old instances merely because compatible
     * fields were added or removed.
     */
    public static final long serialVersionUID = 8735934507437464843L;
    @SerializedName("id")
    public String mId;
    @SerializedName("type")
    public String mType;
    @SerializedName("url")
    public String mUrl;
    @SerializedName("subTid")
    public String mSubTid;
    @SerializedName("coin")
    public int mCoin;
    @SerializedName("rotateTime")
    public int mRotateTime;
    public int mFlag;
    public String taskType;// 任务类型
    public String requestId;
    public String taskProductId;
    public String requestToken;

    /**
     * A no-argument constructor is kept beside the Parcel one, so an empty instance can be built
     * and filled through setters; Gson also uses it when it is present.
     */
    public TargetPage() {
    }

    public int getCoin() {
        return mCoin;
    }

    public int getFlag() {
        return mFlag;
    }

    public String getId() {
        return mId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestToken() {
        return requestToken;
    }

    public int getRotateTime() {
        return mRotateTime;
    }

    public String getSubTid() {
        return mSubTid;
    }

    public String getTaskProductId() {
        return taskProductId;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setCoin(int coin) {
        mCoin = coin;
    }

    public void setFlag(int flag) {
        mFlag = flag;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public void setRotateTime(int rotateTime) {
        mRotateTime = rotateTime;
    }

    public void setSubTid(String subTid) {
        mSubTid = subTid;
    }

    public void setTaskProductId(String taskProductId) {
        this.taskProductId = taskProductId;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because writeToParcel writes only strings and ints, never file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is four strings, three ints, then four more strings.
        // TargetPage(Parcel) reads the same sequence back, so a new field must go at the same
        // position in both methods, or every later value is read into the wrong field.
        dest.writeString(this.mId);
        dest.writeString(this.mType);
        dest.writeString(this.mUrl);
        dest.writeString(this.mSubTid);
        dest.writeInt(this.mCoin);
        dest.writeInt(this.mRotateTime);
        dest.writeInt(this.mFlag);
        dest.writeString(this.taskType);
        dest.writeString(this.requestId);
        dest.writeString(this.taskProductId);
        dest.writeString(this.requestToken);
    }

    public TargetPage(Parcel in) {
        // Reads the fields in exactly the order writeToParcel wrote them, because a Parcel carries
        // no field names.
        this.mId = in.readString();
        this.mType = in.readString();
        this.mUrl = in.readString();
        this.mSubTid = in.readString();
        this.mCoin = in.readInt();
        this.mRotateTime = in.readInt();
        this.mFlag = in.readInt();
        this.taskType = in.readString();
        this.requestId = in.readString();
        this.taskProductId = in.readString();
        this.requestToken = in.readString();
    }

    /**
     * Android looks for a static field named CREATOR to unparcel this type. newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<TargetPage> CREATOR = new Parcelable.Creator<TargetPage>() {
        @Override
        public TargetPage createFromParcel(Parcel source) {
            return new TargetPage(source);
        }

        @Override
        public TargetPage[] newArray(int size) {
            return new TargetPage[size];
        }
    };
}
