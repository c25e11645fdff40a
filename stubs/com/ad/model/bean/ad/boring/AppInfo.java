// Stand-in for the ad SDK (not rebuilt): the app behind a download ad, with its deep link and the
// tracker URL lists of each step (dpul deep link opened, dlpul opened by package, dsul download
// started, dful download finished, sful install finished).
package com.ad.model.bean.ad.boring;

import java.util.List;

public class AppInfo implements java.io.Serializable {
    public String deeplink;
    public String deepLinkPkg;
    public String pkgName;
    public List<String> dpul;
    public List<String> dlpul;
    public List<String> dsul;
    public List<String> dful;
    public List<String> sful;
    public int retry;
    public int retryDelay;
    public int currentRetryCount;

    public String getDeeplink() { return deeplink; }
    public String getDeepLinkPkg() { return deepLinkPkg; }
    public String getPkgName() { return pkgName; }
    public List<String> getDpul() { return dpul; }
    public List<String> getDlpul() { return dlpul; }
    public List<String> getDsul() { return dsul; }
    public List<String> getDful() { return dful; }
    public List<String> getSful() { return sful; }
    public int getRetry() { return retry; }
    public int getRetryDelay() { return retryDelay; }
}
