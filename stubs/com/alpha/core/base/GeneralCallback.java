// Stand-in for the maker's core library: the result callback of its repositories and sources.
package com.alpha.core.base;

public interface GeneralCallback<T> {
    void onSuccess(T t);

    void onFail(int errCode, String errMsg);
}
