package com.ralrobex.filemanager.bean;

/**
 * A folder holding pictures: its path, the newest picture in it and the number of pictures.
 */
public class ImageFolder {

    public String path;
    public String firstImagePath;
    public int count;

    public ImageFolder(String path, String firstImagePath, int count) {
        this.path = path;
        this.firstImagePath = firstImagePath;
        this.count = count;
    }
}
