// Stand-in for the ad SDK (not rebuilt): what an ad vendor's SDK says about one ad.
package com.ad.model.bean.ad;

import java.io.Serializable;

public class AdSdkInfo implements Serializable {
    public String source;
    public String placementId;
    public String title;
    public String pkg;
}
