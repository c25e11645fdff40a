// Stand-in for the Alibaba "beacon" remote-config SDK (not rebuilt): its listener types and values.
package com.alibaba.sdk.android.beacon;

import java.util.List;

public class Beacon {
    public static class Error {
        public final String errorCode;
        public final String errorMsg;

        public Error(String errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }
    }

    public static class Config {
        public final String key;
        public final String value;

        public Config(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public interface OnServiceErrListener {
        void onErr(Error error);
    }

    public interface OnUpdateListener {
        void onUpdate(List<Config> configs);
    }
}
