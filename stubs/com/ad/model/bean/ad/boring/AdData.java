// Stand-in for the maker's ad SDK: one ad of its own ad server (this build gets none).
package com.ad.model.bean.ad.boring;

import com.ad.model.bean.ad.AdSdkInfo;

import java.io.Serializable;
import java.util.List;

public class AdData implements Serializable {
    public String adId;
    public String adPositionId;
    public String adTitle;
    public String adStyle;
    public String pkg;
    public String adPositionType;
    /** "api" or "sdk". */
    public String type;
    public String source;
    public String sdkStyle;
    public String showFrom;
    public List<Creative> creatives;
    public AdSdkInfo adSdkInfo;
    public int retryCount;

    public String getType() {
        return type;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public String getSource() {
        return source;
    }

    public String getSdkStyle() {
        return sdkStyle;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setAdSdkInfo(AdSdkInfo adSdkInfo) {
        this.adSdkInfo = adSdkInfo;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
