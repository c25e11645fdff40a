// Stand-in for the maker's multi-app configuration library: this build's identity and run-time flags.
package com.base.config.multiapps;

public class Config {
    public static String channelId = "local";
    /** Set by the notification listener: whether the last scan found notifications to clean. */
    public static boolean hasJunkNotifications;
    /** The channel the maker's servers know this build by. */
    public static String publishId = "local";
    /** Device ids of the maker's anti-fraud SDKs (not in this build: empty). */
    public static String digitUnionId = "";
    public static String tongdunId = "";
    public static String packageName = "com.ralrobex.filemanager";
    public static String appVersion = "2.7.3";
    /** Whether this build shows the lock screen on screen off and on. */
    public static boolean enableLockScreen = true;
    /** The splash screen's state, as the splash reports it. */
    public static boolean splashStopped;
    public static boolean splashShowing;
    public static boolean splashDestroyed;
}
