package com.ralrobex.filemanager.bean;

/**
 * A size unit: mFullValue is its label ("B", "KB", "MB", "GB", "TB"), mBytes the bytes it stands for.
 */
public enum Unit {
    B("B", 1L), KB("KB", 1L << 10), MB("MB", 1L << 20), GB("GB", 1L << 30), TB("TB", 1L << 40);

    public final String mFullValue;
    public final long mBytes;

    Unit(String fullValue, long bytes) {
        mFullValue = fullValue;
        mBytes = bytes;
    }
}
