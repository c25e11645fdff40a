/*
 * A Gson-mapped envelope for a server reply. It holds a numeric code, a message read from the JSON
 * key "msg", and a nested data object under "data". Gson fills the public fields through the
 * no-argument constructor.
 */
package com.melsaro.keepalive.entity.feeds;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageRemindBean implements Serializable {

    /**
     * Pinned so that serialized copies stay readable after the class is edited.
     */
    public static final long serialVersionUID = 7890115071911896192L;

    @SerializedName("code")
    public int code;

    /**
     * The JSON key "msg" differs from the field name, so renaming the field is safe only while
     * this annotation stays.
     */
    @SerializedName("msg")
    public String message;

    @SerializedName("data")
    public MessageRemindData mRemindData;

    public MessageRemindBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public MessageRemindData getRemindData() {
        return mRemindData;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRemindData(MessageRemindData mRemindData) {
        this.mRemindData = mRemindData;
    }
}
