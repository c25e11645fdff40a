// Stand-in for the maker's arch library: where downloads go (the public Download folder).
package com.base.common.arch;

import android.os.Environment;

public class ArchConfig {
    public static String getDownloadPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
