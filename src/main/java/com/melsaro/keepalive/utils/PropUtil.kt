/*
 * Reads key-value settings from the bundled asset appConfig and looks up single keys in it.
 */
package com.melsaro.keepalive.utils

import android.content.Context
import com.ralrobex.filemanager.AppContext
import java.util.Properties

object PropUtil {

    fun loadProperties(context: Context): Properties {
        val properties = Properties()
        try {
            val inputStream = context.getAssets().open("appConfig")
            inputStream.use { properties.load(it) }
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return properties;
    }

    fun getConfig(key: String): String {
        // Rereads the asset on every call, and gives an empty string for a missing key.
        return loadProperties(AppContext.getApplication()!!.applicationContext).getProperty(key)?:""
    }
}
