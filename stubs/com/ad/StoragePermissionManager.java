// Stand-in for the ad SDK (not rebuilt): asks an activity for the storage permission a download needs.
package com.ad;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class StoragePermissionManager {
    public static final int REQUEST_CODE = 0x51;

    public static void request(Object host) {
        if (host instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) host,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        }
    }
}
