package com.ralrobex.filemanager.bean;

/**
 * A byte count split for display: mSize is the number text ("1.5"), mUnit its unit (MB).
 */
public class FileSize {
    public String mSize;
    public Unit mUnit;

    public FileSize(String size, Unit unit) {
        mSize = size;
        mUnit = unit;
    }

    /** The number and its unit, e.g. "1.5MB". */
    public String toFullString() {
        return mSize + mUnit.mFullValue;
    }

    @Override
    public String toString() {
        return toFullString();
    }
}
