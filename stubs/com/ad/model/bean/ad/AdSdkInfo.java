// Stand-in for the ad SDK (not rebuilt): what an ad vendor's SDK says about one ad.
package com.ad.model.bean.ad;

public class AdSdkInfo implements Cloneable, java.io.Serializable {
    public String source;
    public String adId;
    public String placementId;
    public String title;
    public String pkg;
    public boolean download;
    public String staticType;

    public String getPlacementId() { return placementId; }
    public String getTitle() { return title; }
    public String getPkg() { return pkg; }
    public boolean isDownload() { return download; }
    public void setDownload(boolean download) { this.download = download; }
    public void setStaticType(String staticType) { this.staticType = staticType; }

    @Override
    public AdSdkInfo clone() {
        try {
            return (AdSdkInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
