/*
 * Describes a system app shown in a list, usable with Gson, Java serialization and Parcel; only
 * name, package, itemType and clickCount travel through the Parcel.
 */
package com.melsaro.keepalive.entity.lockscreen

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.ralrobex.clean.filemanager.tab.ItemTypeEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SystemApp() : ItemTypeEntity, Parcelable, Serializable {
    override var itemType: Int = 0

    var appName: String? = null // 系统应用名称 例如：系统设置

    /**
     * Gson maps this property to the JSON key packageName.
     */
    @SerializedName("packageName")
    var appPackageName: String? = null // 系统应用包名

    /**
     * Transient keeps the drawable out of Java serialization and Gson, and it is not parceled
     * either, so it is null after any round trip.
     */
    @Transient
    var appDrawable: Drawable? = null

    var clickCount: Int = 0 // 锁屏管理使用的点击次数

    /**
     * Reads must follow the exact order writeToParcel writes, or values land in the wrong
     * properties.
     */
    constructor(parcel: Parcel) : this() {
        appName = parcel.readString()
        appPackageName = parcel.readString()
        itemType = parcel.readInt()
        clickCount = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appName)
        parcel.writeString(appPackageName)
        parcel.writeInt(itemType)
        parcel.writeInt(clickCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, the form Android's Parcelable lookup
         * needs.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SystemApp> {
            override fun createFromParcel(parcel: Parcel): SystemApp {
                return SystemApp(parcel)
            }

            override fun newArray(size: Int): Array<SystemApp?> {
                return arrayOfNulls(size)
            }
        }

        private const val serialVersionUID = -6420730094048945748L
    }
}
