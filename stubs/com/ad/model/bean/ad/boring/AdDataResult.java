// Stand-in for the ad SDK (not rebuilt): the ad server's answer.
package com.ad.model.bean.ad.boring;

public class AdDataResult<T> {
    public T data;

    public T getData() {
        return data;
    }
}
