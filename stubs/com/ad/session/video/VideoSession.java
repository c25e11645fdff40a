// Stand-in for the ad SDK (com.ad, the maker's; not served): requests report that there is no ad.
package com.ad.session.video;

import android.app.Activity;
import android.util.Log;

import com.ad.SDKAdLoader;
import com.ad.common.RequestType;
import com.ad.model.bean.ad.BoringRequestExtras;

public class VideoSession {
    private final Builder builder;

    private VideoSession(Builder builder) {
        this.builder = builder;
    }

    /** Requests the video: there is never one, so the listener hears onAdFailed. */
    public void connect() {
        String placement = builder.extras == null ? null : builder.extras.placement;
        Log.d("VideoSession", "request " + builder.requestType + " " + placement + ": no ad");
        if (builder.listener != null) {
            builder.listener.onAdFailed(new SDKAdLoader.SdkAdRequestWrapper(builder.requestType, placement), SDKAdLoader.NO_AD);
        }
    }

    public static class Builder {
        private Activity activity;
        private BoringRequestExtras extras;
        private RequestType requestType;
        private boolean autoShow;
        private boolean preloadOnly;
        private SimpleVideoAdRequest listener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setRequestExtras(BoringRequestExtras extras) {
            this.extras = extras;
            return this;
        }

        public Builder setRequestType(RequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder setAutoShow(boolean autoShow) {
            this.autoShow = autoShow;
            return this;
        }

        public Builder setPreloadOnly(boolean preloadOnly) {
            this.preloadOnly = preloadOnly;
            return this;
        }

        public Builder setAdRequestListener(SimpleVideoAdRequest listener) {
            this.listener = listener;
            return this;
        }

        public VideoSession build() {
            return new VideoSession(this);
        }
    }
}
