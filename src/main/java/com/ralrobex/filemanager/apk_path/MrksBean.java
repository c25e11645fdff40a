/*
 * Plain rule record stored inside the mrks column. Gson reads and writes its public fields by
 * name, so renaming a field changes the JSON keys that are stored.
 */
package com.ralrobex.filemanager.apk_path;

import android.arch.persistence.room.TypeConverters;

import java.util.List;

@TypeConverters(PkgsConverter.class)
public class MrksBean {

    //规则名称
    public String name;
    //规则的值
    public String value;
    //关联的应用
    public List<String> pkgs;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public List<String> getPkgs() {
        return pkgs;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setPkgs(List<String> pkgs) {
        this.pkgs = pkgs;
    }
}
