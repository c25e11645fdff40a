package com.melsaro.keepalive.entity.common;

/**
 * The envelope fields every answer of the app's server carries: code 1000 is success.
 */
public class GeneralServerResult {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
