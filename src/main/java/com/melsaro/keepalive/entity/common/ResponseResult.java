package com.melsaro.keepalive.entity.common;

/**
 * The envelope of the app's server answers: code 1000 is success, data the payload.
 */
public class ResponseResult<T> {
    public int code;
    public String msg;
    public T data;
}
