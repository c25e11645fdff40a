// Stand-in for the ad SDK (not rebuilt): one ad of the ad server, with its tracker URL lists.
package com.ad.model.bean.ad.boring;

import com.ad.model.bean.ad.AdSdkInfo;

import java.io.Serializable;
import java.util.List;

public class AdData implements Serializable {
    public String adId;
    public String adPositionType;
    public String adPositionId;
    public String type;
    public String source;
    public String adStyle;
    public String adt;
    public String adTitle;
    public String pkg;
    public String showFrom;
    public String clickUrl;
    public Object miniProgram;
    public boolean task;
    public List<String> impressionTrackers;
    public List<String> clickTrackers;
    public List<String> taskTrackers;
    public List<String> completeTrackers;
    public AppInfo appInfo;
    public AdSdkInfo adSdkInfo;
    public IncVideo incVideo;
    public String sdkStyle;
    public List<Creative> creatives;
    public int retryCount;

    public String getAdId() { return adId; }
    public void setAdId(String adId) { this.adId = adId; }
    public String getAdPositionId() { return adPositionId; }
    public String getType() { return type; }
    public String getSource() { return source; }
    public String getAdStyle() { return adStyle; }
    public String getAdt() { return adt; }
    public String getAdTitle() { return adTitle; }
    public void setAdTitle(String adTitle) { this.adTitle = adTitle; }
    public String getPkg() { return pkg; }
    public void setPkg(String pkg) { this.pkg = pkg; }
    public String getShowFrom() { return showFrom; }
    public String getClickUrl() { return clickUrl; }
    public Object getMiniProgram() { return miniProgram; }
    public boolean isTask() { return task; }
    public List<String> getImpressionTrackers() { return impressionTrackers; }
    public List<String> getClickTrackers() { return clickTrackers; }
    public List<String> getTaskTrackers() { return taskTrackers; }
    public List<String> getCompleteTrackers() { return completeTrackers; }
    public AppInfo getAppInfo() { return appInfo; }
    public AdSdkInfo getAdSdkInfo() { return adSdkInfo; }
    public IncVideo getIncVideo() { return incVideo; }

    public String getSdkStyle() { return sdkStyle; }
    public void setAdSdkInfo(AdSdkInfo adSdkInfo) { this.adSdkInfo = adSdkInfo; }
    public int getRetryCount() { return retryCount; }
    public void setRetryCount(int retryCount) { this.retryCount = retryCount; }

    public String getExpArrayString() { return String.valueOf(impressionTrackers); }
    public String getClickArrayString() { return String.valueOf(clickTrackers); }
}
