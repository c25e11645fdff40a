// Stand-in for the maker's multi-app configuration library: this build's identity and run-time flags.
package com.base.config.multiapps;

public class Config {
    public static String channelId = "local";
    /** Set by the notification listener: whether the last scan found notifications to clean. */
    public static boolean hasJunkNotifications;
}
