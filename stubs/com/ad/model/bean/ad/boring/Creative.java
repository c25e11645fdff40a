// Stand-in for the ad SDK (not rebuilt): one image of an ad.
package com.ad.model.bean.ad.boring;

import java.io.Serializable;

public class Creative implements Serializable {
    public String url;

    public String getUrl() {
        return url;
    }
}
