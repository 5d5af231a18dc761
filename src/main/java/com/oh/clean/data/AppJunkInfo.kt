/*
 * Junk entry for one app that extends FileJunkInfo with package, app name, category, type and two
 * long values. The parent's fields go into the parcel first and the app fields follow in a fixed
 * order, which the Parcel constructor reads back in that same order. The copy constructor copies
 * the parent's fields and then these, field by field.
 */
package com.oh.clean.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 应用程序垃圾信息Data Class
 */

class AppJunkInfo : FileJunkInfo {

    companion object {
        /**
         * Shadows FileJunkInfo.CREATOR, which would rebuild only the parent type, so an
         * unparcelled entry comes back as AppJunkInfo with all its fields.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppJunkInfo> =
            object : Parcelable.Creator<AppJunkInfo> {
                override fun createFromParcel(parcel: Parcel): AppJunkInfo? {
                    return AppJunkInfo(parcel)
                }

                override fun newArray(size: Int): Array<AppJunkInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * 包名
     */
    var packageName: String = ""

    /**
     * 应用名称
     */
    var appName: String = ""

    /**
     * 垃圾类别 (Cache, Residual, Log...)
     */
    var category: String = ""

    /**
     * 来源扫描给出的类型
     */
    var junkType: String = ""

    /**
     * primaryValue and secondaryValue are only carried through parcels and copies; nothing in this
     * class reads them.
     */
    var primaryValue: Long = 0

    var secondaryValue: Long = 0

    constructor() : super()

    /**
     * The parent reads its fields first, then packageName, appName, category, junkType and the two
     * values; a null string becomes
     * empty.
     */
    constructor(parcel: Parcel) : super(parcel) {
        packageName = parcel.readString() ?: ""
        appName = parcel.readString() ?: ""
        category = parcel.readString() ?: ""
        junkType = parcel.readString() ?: ""
        primaryValue = parcel.readLong()
        secondaryValue = parcel.readLong()
    }

    /**
     * The String fields are shared with the source, which is harmless because Strings are
     * immutable.
     */
    constructor(source: AppJunkInfo) : super(source) {
        packageName = source.packageName
        appName = source.appName
        category = source.category
        junkType = source.junkType
        primaryValue = source.primaryValue
        secondaryValue = source.secondaryValue
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay first, and the write order below must match the Parcel constructor read order;
        // a swap would put one field's bytes into another.
        super.writeToParcel(dest, flags)
        dest.writeString(packageName)
        dest.writeString(appName)
        dest.writeString(category)
        dest.writeString(junkType)
        dest.writeLong(primaryValue)
        dest.writeLong(secondaryValue)
    }
}
