// Stand-in for the maker's HTTP library: the callback of a request, typed by the response it parses.
package com.base.common.arch.http.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ACallback<T> {
    /** The parsed response. */
    public abstract void onSuccess(T result);

    public abstract void onFail(int code, String msg);

    /** The parsed response again, after onSuccess: the place to keep it. */
    public void onResult(T result) {
    }

    /** The copy kept from the last response to the same request, before the request is sent (local cache on). */
    public void onCache(T result) {
    }

    /** The response type, from the subclass's type argument. */
    public Type getType() {
        Type type = getClass().getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }

    /** As onCache, under the name the ad callers use. */
    public void onCacheSuccess(T result) {
    }
}
