package com.ralrobex.filemanager.bean;

/**
 * One row of a scan result: a running process (type TYPE_PROCESS) or a found item of the type the
 * scan gives it (1 system cache, 2 APK, 3 temp file, 4 log, 5 big file).
 */
public class JunkProcessInfo {
    public static final int TYPE_PROCESS = 0;

    private final int type;
    private final AppProcessInfo process;
    private final JunkInfo junk;
    private boolean check;

    public JunkProcessInfo(AppProcessInfo process) {
        this.type = TYPE_PROCESS;
        this.process = process;
        this.junk = null;
    }

    public JunkProcessInfo(JunkInfo junk, int type) {
        this.type = type;
        this.process = null;
        this.junk = junk;
    }

    public JunkProcessInfo setCheck(boolean check) {
        this.check = check;
        return this;
    }

    public boolean isCheck() {
        return check;
    }

    public int getType() {
        return type;
    }

    /** The process, for a process row; null otherwise. */
    public AppProcessInfo getProcess() {
        return process;
    }

    /** The found item, for a junk row; null for a process row. */
    public JunkInfo getJunk() {
        return junk;
    }

    /** Bytes: a process's memory or the item's size. */
    public long getSize() {
        return process != null ? process.getMemory() : junk.getSize();
    }
}
