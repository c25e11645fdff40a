/*
 * Converts a string list to JSON and back; deserialize asks Gson for a raw ArrayList, so each JSON
 * string element comes back as a String.
 */
package com.ralrobex.filemanager.apk_path;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PkgsConverter {
    @TypeConverter
    public List<String> deserialize(String serializedNames) {
        return new Gson().fromJson(serializedNames, new ArrayList<String>().getClass());
    }

    @TypeConverter
    public String serialize(List<String> names) {
        return new Gson().toJson(names);
    }
}
