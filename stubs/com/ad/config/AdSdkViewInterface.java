// Stand-in for the ad SDK (com.ad, the maker's; not served): requests report that there is no ad.
package com.ad.config;

/** A loaded ad's view (none is ever loaded here). */
public interface AdSdkViewInterface {
}
