// Stand-in for the ad SDK's ad server requests (not rebuilt): every request reports that there is no ad.
package com.ad.network;

import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AdDataResult;
import com.base.common.arch.http.callback.ACallback;

import java.util.List;

public class AdNetworkResp {
    public static final int NO_AD = 204;

    public static void requestAdData(AdSdkVendor vendor, RequestType type, Object extras,
                                     ACallback<AdDataResult<List<AdData>>> callback) {
        callback.onFail(NO_AD, "no ad");
    }
}
