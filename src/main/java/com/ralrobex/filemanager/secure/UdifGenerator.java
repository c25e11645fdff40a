package com.ralrobex.filemanager.secure;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device id this app generates once and keeps (udif).
 */
public class UdifGenerator {
    private static final String SP_NAME = "secure";
    private static final String KEY_UDIF = "udif";

    public static synchronized String loadOrGenerateUdif(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String udif = sp.getString(KEY_UDIF, null);
        if (udif == null) {
            udif = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UDIF, udif).apply();
        }
        return udif;
    }
}
