/*
 * Converts any object to another class through a JSON round trip with a new Gson.
 */
package com.melsaro.keepalive.utils;

import com.google.gson.Gson;

public class GsonConvertUtils {

    public static<T, V> T convert(V v, Class<T> clazz) {
        Gson gson = new Gson();
        String json = gson.toJson(v);
        T t = gson.fromJson(json, clazz);
        return t;
    }
}
