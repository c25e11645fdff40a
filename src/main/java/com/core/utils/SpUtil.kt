/*
 * Wraps one private SharedPreferences file, named after the package plus "_preferences" and shared
 * by every caller, with typed get and put helpers.
 */
package com.core.utils

import android.content.Context

import com.ralrobex.filemanager.AppContext

object SpUtil {
    private val preferences = AppContext.getApplication().getSharedPreferences(AppContext.getApplication().packageName+"_preferences", Context.MODE_PRIVATE)
    /**
     * A single editor is reused by all puts, and each put is committed with apply.
     */
    private val editor = preferences.edit()

    fun getString(key:String,def:String? = ""):String{
        // If both the stored value and def are null, the result is an empty string.
        return preferences.getString(key,def)?:def?:""
    }

    fun putString(key: String,value:String){
        editor.putString(key,value).apply()
    }

    fun putBoolean(key:String,value: Boolean){
        editor.putBoolean(key,value).apply()
    }

    fun getBoolean(key: String):Boolean{
        return preferences.getBoolean(key,false)
    }

    fun getBoolean(key: String,default: Boolean):Boolean{
        return preferences.getBoolean(key,default)
    }

    fun putInt(key: String,value: Int){
        editor.putInt(key,value).apply()
    }

    /**
     * A null def is treated as 0, and the same holds for getLong below.
     */
    fun getInt(key: String,def: Int?=0):Int{
        return preferences.getInt(key,def?:0)
    }

    fun putLong(key:String,value: Long){
        editor.putLong(key,value).apply()
    }

    fun getLong(key: String,def: Long?=0L):Long{
        return preferences.getLong(key,def?:0L)
    }
}
