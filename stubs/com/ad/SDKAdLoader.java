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
        public int renderContainerWrapperWidth;
        public String placementId;
        public AdData adData;

        public static void fillFromAdData(SdkAdRequetExtras extras, AdData data) {
            extras.adData = data;
            extras.placementId = data.getAdPositionId();
        }
    }

    /** One ad request: its vendor or placement, and its type. */
    public static class SdkAdRequestWrapper {
        public final AdSdkVendor vendor;
        public final RequestType requestType;
        public final String placement;
        public String platform;
        public String requestId;
        public String adUnitId;

        public SdkAdRequestWrapper(AdSdkVendor vendor, RequestType requestType) {
            this.vendor = vendor;
            this.requestType = requestType;
            this.placement = null;
            this.platform = vendor == null ? null : vendor.getCode();
        }

        public SdkAdRequestWrapper(RequestType requestType, String placement) {
            this.vendor = null;
            this.requestType = requestType;
            this.placement = placement;
        }

        public String getAdUnitId() {
            return adUnitId;
        }
    }

    /** The callbacks of a load, under each name its callers use; each one is optional. */
    public interface SdkAdRequest {
        default void onAdLoaded(AdSdkDataInterface dataInterface) {
        }

        default void onDataAdLoaded(AdSdkDataInterface dataInterface) {
        }

        default void onViewAdLoaded(AdSdkViewInterface viewInterface, SdkAdRequestWrapper wrapper) {
        }

        default void onViewAdShown(AdSdkViewInterface viewInterface, SdkAdRequestWrapper wrapper) {
        }

        default void onViewAdRendered(AdSdkViewInterface viewInterface, SdkAdRequestWrapper wrapper) {
        }

        default void onAdViewShow(AdSdkViewInterface viewInterface, SdkAdRequestWrapper wrapper) {
        }

        default void onAdViewClose(AdSdkViewInterface viewInterface, SdkAdRequestWrapper wrapper) {
        }

        default void onAdFailed(SdkAdRequestWrapper wrapper, String reason) {
        }

        default void onNoAd(SdkAdRequestWrapper wrapper, String reason) {
        }
    }

    public void loadAd(SdkAdRequest request, AdSdkVendor vendor, RequestType type, SdkAdRequetExtras extras) {
        SdkAdRequestWrapper wrapper = new SdkAdRequestWrapper(vendor, type);
        request.onAdFailed(wrapper, NO_AD);
        request.onNoAd(wrapper, NO_AD);
    }
}
