// Stand-in for the ad SDK (com.ad, the maker's; not served): requests report that there is no ad.
package com.ad.session.express;

import com.ad.SDKAdLoader;
import com.ad.config.AdSdkDataInterface;
import com.ad.config.AdSdkViewInterface;

/** Native (feed) ad callbacks; override the ones needed. */
public class SimpleNativeAdRequest {
    public void onAdView(AdSdkViewInterface asvi, SDKAdLoader.SdkAdRequestWrapper wrapper) {
    }

    public void onAdData(AdSdkDataInterface asdi) {
    }

    public void onAdFailed(SDKAdLoader.SdkAdRequestWrapper wrapper, String errorMsg) {
    }
}
