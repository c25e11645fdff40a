/*
 * Holds a folder's path and name as two public strings, set together by the constructor and
 * readable or replaceable through getters and setters.
 */
package com.ralrobex.filemanager.event;

public class ChoiceFolderEvent {
    public String path;
    public String name;

    public ChoiceFolderEvent(String path, String name){
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }
}
