// Stand-in for the ad SDK's Kuaishou ad (not rebuilt): the stand-in never loads one.
package com.ad.vendor.ks;

import android.view.ViewGroup;

import com.ad.config.AdSdkDataInterface;

public abstract class KuaiShouAdSdkData implements AdSdkDataInterface {
    public abstract void bindVideo(ViewGroup container, int width, int height);
}
