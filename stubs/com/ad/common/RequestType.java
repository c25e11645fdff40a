// Stand-in for the ad SDK (not rebuilt): the ad positions the app asks for.
package com.ad.common;

public enum RequestType {
    SYSTEM_CLEAN_BANNER("system_clean_banner");

    private final String value;

    RequestType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
