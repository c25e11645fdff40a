package com.ralrobex.filemanager.secure;

import android.provider.Settings;

import com.ralrobex.filemanager.AppContext;

import java.util.UUID;

/**
 * The device's unique id, derived from the platform's ANDROID_ID and the package; worked out off the main
 * thread at start (initDeferred).
 */
public class UniqueGenerator {
    private static final UniqueGenerator INSTANCE = new UniqueGenerator();
    private volatile String unique;

    public static UniqueGenerator getInstance() {
        return INSTANCE;
    }

    public void initDeferred() {
        if (unique == null) {
            String androidId = Settings.Secure.getString(AppContext.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            unique = UUID.nameUUIDFromBytes((androidId + AppContext.getApplication().getPackageName()).getBytes()).toString();
        }
    }

    public String getUnique() {
        initDeferred();
        return unique;
    }
}
