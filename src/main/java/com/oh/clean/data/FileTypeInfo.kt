/*
 * Parcelable summary for one file type: its name, size, file count, selected size and total size.
 * writeToParcel and the Parcel constructor use the same order, and CREATOR rebuilds instances from
 * a parcel.
 */
package com.oh.clean.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 文件类型信息
 */
class FileTypeInfo : Parcelable {
    /**
     * 类型
     */
    var typeName: String = ""

    /**
     * 空间大小
     */
    var size: Long = 0

    /**
     * 文件数量
     */
    var fileCount = 0

    /**
     * 选中大小
     */
    var selectedSize: Long = 0

    /**
     * 总大小
     */
    var totalSize: Long = 0

    constructor()

    /**
     * Reads in the writeToParcel order; a null type name becomes empty.
     */
    constructor(parcel: Parcel) {
        typeName = parcel.readString() ?: ""
        size = parcel.readLong()
        // fileCount is an Int on both sides; reading it as a Long would shift every field after
        // it.
        fileCount = parcel.readInt()
        selectedSize = parcel.readLong()
        totalSize = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeName)
        parcel.writeLong(size)
        parcel.writeInt(fileCount)
        parcel.writeLong(selectedSize)
        parcel.writeLong(totalSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FileTypeInfo> {
            override fun createFromParcel(parcel: Parcel): FileTypeInfo {
                return FileTypeInfo(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<FileTypeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
