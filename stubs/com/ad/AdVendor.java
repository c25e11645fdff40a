// Stand-in for the ad SDK (not rebuilt): one ad vendor and its request URLs.
package com.ad;

import android.app.Application;

import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;

public interface AdVendor {
    void initialize(Application application);

    String getVendorId();

    AdSdkVendor getSdkVendor();

    String getVendorKey();

    String getAdUrl(RequestType requestType);

    String getApiUrl(RequestType requestType);
}
