// Stand-in for the ad SDK (com.ad, the maker's; not served): requests report that there is no ad.
package com.ad.session.video;

import com.ad.SDKAdLoader;
import com.ad.config.AdSdkDataInterface;

/** Video ad callbacks; override the ones needed. */
public class SimpleVideoAdRequest {
    public void onAdLoaded(AdSdkDataInterface info) {
    }

    public void onAdFailed(SDKAdLoader.SdkAdRequestWrapper sdkAdRequest, String errorMsg) {
    }
}
