/*
 * Parcelable record of one package's label and its cache, data and code sizes. writeToParcel and
 * the Parcel constructor use the same field order, and CREATOR rebuilds instances from a parcel.
 */
package com.oh.clean.data

import android.os.Parcel
import android.os.Parcelable

class AppStorageInfo : Parcelable {
    var packageName: String = ""

    var label: String = ""

    var cacheSize: Long = 0

    var dataSize: Long = 0

    var codeSize: Long = 0

    constructor()

    constructor(parcel: Parcel) {
        // Reads in the same order writeToParcel writes; a null string becomes empty.
        packageName = parcel.readString() ?: ""
        label = parcel.readString() ?: ""
        // The sizes are taken as written, without any range check.
        cacheSize = parcel.readLong()
        dataSize = parcel.readLong()
        codeSize = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageName)
        parcel.writeString(label)
        parcel.writeLong(cacheSize)
        parcel.writeLong(dataSize)
        parcel.writeLong(codeSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Static field that the Parcelable machinery looks up to rebuild instances.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppStorageInfo> {
            override fun createFromParcel(parcel: Parcel): AppStorageInfo {
                return AppStorageInfo(parcel)
            }

            override fun newArray(size: Int): Array<AppStorageInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
