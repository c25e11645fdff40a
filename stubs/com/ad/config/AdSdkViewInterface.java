// Stand-in for the ad SDK (not rebuilt): a loaded view (template) ad. The stand-in never loads one.
package com.ad.config;

import android.app.Activity;
import android.view.View;

public interface AdSdkViewInterface {
    interface AdInteractiveListener {
        void onAdClicked();

        void onAdClosed();

        Activity getActivity();
    }

    View getAdView();

    boolean isDownloadAd();

    boolean needsClickTip();

    void setAdInteractiveListener(AdInteractiveListener listener);
}
