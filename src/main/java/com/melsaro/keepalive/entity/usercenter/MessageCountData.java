/*
 * Carries five message counters read from JSON (total, reward, comment, up and message counts) and
 * can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor form a pair, and CREATOR calls that constructor to rebuild an object from what
 * writeToParcel wrote.
 */
package com.melsaro.keepalive.entity.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessageCountData implements Parcelable {
    @SerializedName("total")
    public int total ;
    @SerializedName("rewardCount")
    public int rewardCount ;
    @SerializedName("commentCount")
    public int commentCount ;
    @SerializedName("upCount")
    public int upCount ;
    @SerializedName("messageCount")
    public int messageCount ;

    /**
     * Every counter starts at 0 until it is set or filled in by Gson.
     */
    public MessageCountData() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getUpCount() {
        return upCount;
    }

    public void setUpCount(int upCount) {
        this.upCount = upCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints and no file descriptors.
        return 0;
    }


    public static final Creator<MessageCountData> CREATOR = new Creator<MessageCountData>() {
        @Override
        public MessageCountData createFromParcel(Parcel parcel) {
            return new MessageCountData(parcel);
        }

        @Override
        public MessageCountData[] newArray(int i) {
            return new MessageCountData[i];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order, total first, and the Parcel constructor must read
        // them in that same order; swapping two writes here without the matching swap there would,
        // for example, put rewardCount into total.
        dest.writeInt(total);
        dest.writeInt(rewardCount);
        dest.writeInt(commentCount);
        dest.writeInt(upCount);
        dest.writeInt(messageCount);
    }

    public MessageCountData(Parcel in) {
        total = in.readInt();
        rewardCount = in.readInt();
        commentCount = in.readInt();
        upCount = in.readInt();
        messageCount = in.readInt();
    }
}
