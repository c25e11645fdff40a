// Stand-in for the ad SDK (com.ad, the maker's; not served): requests report that there is no ad.
package com.ad.session.express;

import android.util.Log;
import android.view.ViewGroup;

import com.ad.SDKAdLoader;
import com.ad.common.RequestType;
import com.ad.model.bean.ad.BoringRequestExtras;

/** A native ad request whose result is shown later by render(). */
public class NativeDelaySession {
    protected BoringRequestExtras extras;
    protected ViewGroup container;
    protected RequestType requestType;
    protected SimpleNativeAdRequest adRequest;
    protected boolean loaded;

    /** Requests the ad: there is never one, so the request hears onAdFailed. */
    public void connect() {
        Log.d("NativeDelaySession", "request " + requestType + ": no ad");
        if (adRequest != null) {
            String placement = extras == null ? null : extras.placement;
            adRequest.onAdFailed(new SDKAdLoader.SdkAdRequestWrapper(requestType, placement), SDKAdLoader.NO_AD);
        }
    }

    /** Shows a loaded ad in the container; with none loaded the container stays as it is. */
    public void render() {
    }
}
