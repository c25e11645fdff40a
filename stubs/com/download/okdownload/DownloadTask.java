// Stand-in for the maker's download library (its okdownload layer): one download, URL to file.
package com.download.okdownload;

import java.io.File;

public class DownloadTask {
    public final String url;
    public final File file;

    public DownloadTask(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() { return url; }
    public File getFile() { return file; }
}
