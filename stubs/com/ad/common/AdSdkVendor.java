// Stand-in for the maker's ad SDK: the ad vendors, by the code the servers name them with.
package com.ad.common;

public enum AdSdkVendor {
    NONE(""), BORING_API("boring"), GDT("gdt"), TOUTIAO("toutiao"), KUAISHOU("kuaishou");

    private final String code;

    AdSdkVendor(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static AdSdkVendor getFromCode(String code) {
        for (AdSdkVendor vendor : values()) {
            if (vendor.code.equalsIgnoreCase(code)) {
                return vendor;
            }
        }
        return NONE;
    }
}
