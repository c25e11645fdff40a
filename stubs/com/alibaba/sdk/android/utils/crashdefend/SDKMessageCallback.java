// Stand-in for the Alibaba cloud SDKs' crash-defence callback (not rebuilt).
package com.alibaba.sdk.android.utils.crashdefend;

public interface SDKMessageCallback {
}
