// Stand-in for the ad SDK's Tencent GDT ad (not rebuilt): the stand-in never loads one.
package com.ad.vendor.gdt;

import android.view.ViewGroup;

import com.ad.config.AdSdkDataInterface;

public abstract class GDTAdSdkData implements AdSdkDataInterface {
    public abstract void bindVideo(ViewGroup container, int width, int height);
}
