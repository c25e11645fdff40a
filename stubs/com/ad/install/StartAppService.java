// Stand-in for the ad SDK (not rebuilt): opens an app that an ad has just installed.
package com.ad.install;

import android.content.Context;

import com.base.common.tools.system.PackageUtil;

public class StartAppService {
    public static void start(Context context, String packageName) {
        PackageUtil.openApp(context, packageName);
    }
}
