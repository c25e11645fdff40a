// Stand-in for the ad SDK (not rebuilt): the ad vendors.
package com.ad.common;

public enum AdSdkVendor {
    BORING_API, TOUTIAO, GDT
}
