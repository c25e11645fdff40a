// Stand-in for the maker's ROM helpers (tools library): opens a ROM's own permission page.
package com.base.common.tools.rom.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

class RomPermissionPage {

    /** Starts the page; false when the ROM has no such page. */
    static boolean open(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    static boolean open(Context context, String pkg, String cls) {
        return open(context, new Intent().setComponent(new ComponentName(pkg, cls)));
    }
}
