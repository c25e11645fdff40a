package com.ralrobex.clean.filemanager.util;

import android.os.StatFs;

/**
 * Sizes of the file system that holds a path, in bytes.
 */
public class StatFsCompat {

    public final StatFs statFs;

    public StatFsCompat(String path) {
        statFs = new StatFs(path);
    }

    public long blockSize() {
        return statFs.getBlockSizeLong();
    }

    public long blockCount() {
        return statFs.getBlockCountLong();
    }

    public long totalBytes() {
        return blockCount() * blockSize();
    }

    public long freeBytes() {
        return statFs.getFreeBlocksLong() * blockSize();
    }

    /** Free to this app (free less the blocks reserved for the system). */
    public long availableBytes() {
        return statFs.getAvailableBlocksLong() * blockSize();
    }

    public long usedBytes() {
        return totalBytes() - freeBytes();
    }
}
