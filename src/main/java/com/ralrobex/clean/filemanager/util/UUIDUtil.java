package com.ralrobex.clean.filemanager.util;

import java.util.UUID;

/**
 * A new random id, as a name for files the app makes.
 */
public class UUIDUtil {

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
