// Stand-in for the ad SDK (com.ad, the maker's; not served): requests report that there is no ad.
package com.ad;

import com.ad.common.RequestType;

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
}
