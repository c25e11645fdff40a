// Stand-in for the Alibaba push SDK's logger (the push SDK is not rebuilt): android.util.Log under a tag.
package com.alibaba.sdk.android.ams.common.logger;

import android.util.Log;

public class AmsLogger {
    public final String tag;

    private AmsLogger(String tag) {
        this.tag = tag;
    }

    public static AmsLogger getLogger(String tag) {
        return new AmsLogger(tag);
    }

    public void warn(String msg) {
        Log.w(tag, msg);
    }
}
