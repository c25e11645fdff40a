// Stand-in for the maker's multi-app configuration library: this build's identity and run-time flags.
package com.base.config.multiapps;

public class Config {
    public static String channelId = "local";
}
