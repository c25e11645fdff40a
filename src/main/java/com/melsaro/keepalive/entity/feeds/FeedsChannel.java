/*
 * A serializable, cloneable description of one feed channel: its name, sort order, render style,
 * numeric code, URL, content type string and a flag for encrypted scripts. The string constants
 * give the accepted values for type, and the int constants give reserved codes. copyChannel makes
 * an independent top-level copy, first through clone() and otherwise field by field with the
 * setters. getIsFixed and likeSame derive their answers from code and name.
 */
package com.melsaro.keepalive.entity.feeds;

import java.io.Serializable;

public class FeedsChannel implements Serializable, Cloneable {

    /**
     * Each of the four string constants is one accepted value of the type field.
     */
    public static final String BBS = "bbs";
    /**
     * 普通网页
     */
    public static final String WEB = "web";
    /**
     * 视频媒体
     */
    public static final String VIDEO = "video";
    /**
     * 短视频
     */
    public static final String SHORT_VIDEO = "shortvideo";

    public static final int CODE_MINI_GAME = 200;
    public static final int CODE_NOVEL = 201;

    /**
     * Fixed so that instances serialized earlier still deserialize after the class changes;
     * changing it makes old serialized data fail to load.
     */
    public static final long serialVersionUID = -880928798211834215L;

    public String name; //名称

    public int order; //排序

    public boolean isFixed = false;

    public int viewType; //渲染样式

    public int code;

    public String url;

    public String type; //bbs web video shortvideo

    public boolean encry = false; //js是否加密

    public FeedsChannel() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Object.clone gives a shallow field-by-field copy, which is enough here because every field
     * is a primitive or an immutable String. The catch branch rebuilds the copy with the setters
     * instead of returning null.
     */
    public FeedsChannel copyChannel() {
        FeedsChannel channel;
        try {
            channel = (FeedsChannel) clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            channel = new FeedsChannel();
            channel.setOrder(order);
            channel.setViewType(viewType);
            channel.setCode(code);
            channel.setName(name);
            channel.setUrl(url);
            channel.setType(type);
            channel.setEncry(encry);
        }

        return channel;
    }

    public int getCode() {
        return code;
    }

    /**
     * The result comes from code alone: code -1 gives true, while code 200 (CODE_MINI_GAME) gives
     * false, whatever the isFixed field holds.
     */
    public boolean getIsFixed() {
        // 固定频道的 code 为 -1
        return code == -1;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isEncry() {
        return encry;
    }

    /**
     * Two channels count as alike when both code and name match. For example, code 201 with name
     * "Novel" matches another 201/"Novel" but not 201/"novel", since equals is case-sensitive.
     * Both this.name and the argument must be non-null.
     */
    public boolean likeSame(FeedsChannel mChannel) {
        return mChannel.code == code && name.equals(mChannel.name);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEncry(boolean encry) {
        this.encry = encry;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
