// Stand-in for the ad SDK (com.ad, the maker's; not served): requests report that there is no ad.
package com.ad.model.bean.ad;

/** Extra request parameters; the placement names where the ad would show. */
public class BoringRequestExtras {
    public String placement;
}
