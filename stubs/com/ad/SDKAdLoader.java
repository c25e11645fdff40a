// Stand-in for the ad SDK's loader of vendor ads (com.ad, the maker's; not rebuilt): every load fails with "no ad".
package com.ad;

import android.app.Activity;

import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.config.AdSdkDataInterface;
import com.ad.config.AdSdkViewInterface;
import com.ad.model.bean.ad.boring.AdData;

public class SDKAdLoader {
    public static final String NO_AD = "no ad";

    public final Activity activity;

    public SDKAdLoader(Activity activity) {
        this.activity = activity;
    }

    public static class SdkAdRequetExtras {
        public int adWidth;
        public String placementId;

        public static void fillFromAdData(SdkAdRequetExtras extras, AdData data) {
            extras.placementId = data.getAdPositionId();
        }
    }

    /** One ad request: its vendor or placement, and its type. */
    public static class SdkAdRequestWrapper {
        public final AdSdkVendor vendor;
        public final RequestType requestType;
        public final String placement;

        public SdkAdRequestWrapper(AdSdkVendor vendor, RequestType requestType) {
            this.vendor = vendor;
            this.requestType = requestType;
            this.placement = null;
        }

        public SdkAdRequestWrapper(RequestType requestType, String placement) {
            this.vendor = null;
            this.requestType = requestType;
            this.placement = placement;
        }
    }

    public abstract static class SdkAdRequest {
        public abstract void onViewAdLoaded(AdSdkViewInterface viewInterface, SdkAdRequestWrapper wrapper);

        public void onViewAdShown(AdSdkViewInterface viewInterface, SdkAdRequestWrapper wrapper) {
        }

        public abstract void onDataAdLoaded(AdSdkDataInterface dataInterface);

        public abstract void onAdFailed(SdkAdRequestWrapper wrapper, String reason);
    }

    public void loadAd(SdkAdRequest request, AdSdkVendor vendor, RequestType type, SdkAdRequetExtras extras) {
        request.onAdFailed(new SdkAdRequestWrapper(vendor, type), NO_AD);
    }
}
