package com.ralrobex.clean.filemanager.util.RxBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The event type a Callback subclass is declared for, so the bus delivers only that type to it.
 */
public class RawType {

    public static Class getRawType(Callback callback) {
        Class<?> cls = callback.getClass();
        while (cls != null && cls.getSuperclass() != Callback.class) {
            cls = cls.getSuperclass();
        }
        if (cls == null) {
            return Object.class;
        }
        Type type = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
        while (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        return type instanceof Class ? (Class) type : Object.class;
    }
}
