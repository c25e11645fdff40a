package com.ralrobex.filemanager.bean;

import java.util.Comparator;

/**
 * Orders processes by UID, so that the processes of one app stand side by side.
 */
public class ComparatorApp implements Comparator<AppProcessInfo> {

    @Override
    public int compare(AppProcessInfo a, AppProcessInfo b) {
        return Integer.compare(a.getUid(), b.getUid());
    }
}
