// Stand-in for the ad SDK (com.ad, the maker's; not served): requests report that there is no ad.
package com.ad.session.express;

import android.view.ViewGroup;

import com.ad.common.RequestType;
import com.ad.model.bean.ad.BoringRequestExtras;

public class NativeInteractionSession extends NativeDelaySession {

    public static class Builder {
        private final NativeInteractionSession session = new NativeInteractionSession();

        public Builder setExtras(BoringRequestExtras extras) {
            session.extras = extras;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            session.container = container;
            return this;
        }

        public Builder setRequestType(RequestType requestType) {
            session.requestType = requestType;
            return this;
        }

        public Builder setAdRequest(SimpleNativeAdRequest adRequest) {
            session.adRequest = adRequest;
            return this;
        }

        public NativeDelaySession build() {
            return session;
        }
    }
}
