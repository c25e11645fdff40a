/*
 * Room entity for one row of app_paths. It holds lists of package names, regex package names and
 * MrksBean rules, each stored as JSON text through PkgsConverter or MrksConverter.
 */
package com.ralrobex.filemanager.apk_path;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;

import java.util.List;

@Entity(tableName = "app_paths")
@TypeConverters({PkgsConverter.class, MrksConverter.class})
public class ApkEntity {
    // The insert binds the id through nullif(?, 0), so an id left at 0 becomes NULL and SQLite
    // assigns the next one.
    @PrimaryKey(autoGenerate = true)
    public long id;
    public List<String> pkgs;
    public List<String> regexPkgs;
    public List<MrksBean> mrks;

    public List<MrksBean> getMrks() {
        return mrks;
    }

    public List<String> getPkgs() {
        return pkgs;
    }

    public List<String> getRegexPkgs() {
        return regexPkgs;
    }

    public void setMrks(List<MrksBean> mrks) {
        this.mrks = mrks;
    }

    public void setPkgs(List<String> pkgs) {
        this.pkgs = pkgs;
    }

    public void setRegexPkgs(List<String> regexPkgs) {
        this.regexPkgs = regexPkgs;
    }
}
