/*
 * Converts a MrksBean list to JSON and back; the TypeToken keeps the element type, so Gson builds
 * MrksBean objects rather than maps.
 */
package com.ralrobex.filemanager.apk_path;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MrksConverter {

    @TypeConverter
    public List<MrksBean> deserialize(String serializedNames) {
        return new Gson().fromJson(serializedNames, new TypeToken<List<MrksBean>>() {
        }.getType());
    }

    @TypeConverter
    public String serialize(List<MrksBean> names) {
        return new Gson().toJson(names);
    }
}
