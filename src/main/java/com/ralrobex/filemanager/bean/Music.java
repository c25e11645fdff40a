package com.ralrobex.filemanager.bean;

import java.io.File;

/**
 * A music file of the music category: its path (url) and size in bytes.
 */
public class Music {

    public String url;
    public long size;

    public Music(String path) {
        this(path, new File(path).length());
    }

    public Music(String path, long size) {
        this.url = path;
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }
}
