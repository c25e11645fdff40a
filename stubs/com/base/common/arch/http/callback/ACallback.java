// Stand-in for the maker's network library: the result callback of a request.
package com.base.common.arch.http.callback;

public abstract class ACallback<T> {
    public void onCacheSuccess(T data) {
    }

    public abstract void onSuccess(T data);

    public abstract void onFail(int errorCode, String message);
}
