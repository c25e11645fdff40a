// Stand-in for the ad SDK (not rebuilt): what a vendor's ad shows.
package com.ad.common;

public enum ResponseAdType {
    IMAGE, VIDEO
}
