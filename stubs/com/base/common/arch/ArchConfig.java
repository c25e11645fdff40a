// Stand-in for the maker's arch library: where downloads go (the public Download folder).
package com.base.common.arch;

import android.os.Environment;

import java.io.File;

public class ArchConfig {
    public static String getDownloadPath() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
