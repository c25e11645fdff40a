// Stand-in for the ad SDK (com.ad, the maker's; not served): requests report that there is no ad.
package com.ad;

import android.app.Activity;

import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.config.AdSdkDataInterface;
import com.ad.config.AdSdkViewInterface;
import com.ad.model.bean.ad.boring.AdData;

public class SDKAdLoader {
    /** One ad request: its type and placement. */
    public static class SdkAdRequestWrapper {
        public final RequestType requestType;
        public final String placement;

        public SdkAdRequestWrapper(RequestType requestType, String placement) {
            this.requestType = requestType;
            this.placement = placement;
        }
    }

    public static final String NO_AD = "no ad";

    public final Activity activity;

    public SDKAdLoader(Activity activity) {
        this.activity = activity;
    }

    /** What a vendor request needs beyond its type: the ad's width and the vendor's placement. */
    public static class SdkAdRequetExtras {
        public int adWidth;
        public String placementId;

        public static void fillFromAdData(SdkAdRequetExtras extras, AdData data) {
            extras.placementId = data.getAdPositionId();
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
        request.onAdFailed(new SdkAdRequestWrapper(type, extras == null ? null : extras.placementId), NO_AD);
    }
}
