package com.ralrobex.filemanager.bean;

import java.util.ArrayList;

/**
 * A file, folder, app cache or group found by a scan. Setters return this so calls can be chained.
 * Sorting puts the largest first.
 */
public class JunkInfo implements Comparable<JunkInfo> {
    private String name;
    private String path;
    private String packageName;
    private long size;
    private boolean check;
    private boolean dir;
    private boolean child;
    private boolean visible;
    private ArrayList<JunkInfo> children = new ArrayList<>();

    public JunkInfo setName(String name) {
        this.name = name;
        return this;
    }

    public JunkInfo setPath(String path) {
        this.path = path;
        return this;
    }

    public JunkInfo setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public JunkInfo setSize(long size) {
        this.size = size;
        return this;
    }

    public JunkInfo isCheck(boolean check) {
        this.check = check;
        return this;
    }

    public JunkInfo isDir(boolean dir) {
        this.dir = dir;
        return this;
    }

    public JunkInfo setChild(boolean child) {
        this.child = child;
        return this;
    }

    public JunkInfo setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public JunkInfo setChildren(ArrayList<JunkInfo> children) {
        this.children = children;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getSize() {
        return size;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isDir() {
        return dir;
    }

    public boolean isChild() {
        return child;
    }

    public boolean isVisible() {
        return visible;
    }

    public ArrayList<JunkInfo> getChildren() {
        return children;
    }

    @Override
    public int compareTo(JunkInfo another) {
        return Long.compare(another.size, size);
    }
}
