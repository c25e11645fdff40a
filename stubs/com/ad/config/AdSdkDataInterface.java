// Stand-in for the ad SDK (not rebuilt): a loaded data (self-rendered) ad. The stand-in never loads one.
package com.ad.config;

import android.view.View;
import android.view.ViewGroup;

import com.ad.SDKAdLoader;
import com.ad.common.RequestType;
import com.ad.common.ResponseAdType;
import com.ad.model.bean.ad.AdSdkInfo;

public interface AdSdkDataInterface {
    interface AdInteractiveListener {
        void onAdClicked();
    }

    String getTitle();

    String getContent();

    String getIcon();

    String getImageUrl();

    String getButtonText();

    String getPkg();

    AdSdkInfo getAdInfo();

    boolean isDownloadAd();

    ResponseAdType getResponseAdType();

    SDKAdLoader.SdkAdRequestWrapper getSdkAdRequestWrapper();

    void registerAdView(ViewGroup container, RequestType requestType);

    void setAdInteractiveListener(AdInteractiveListener listener);

    void onClick(View view);

    void destroy();
}
