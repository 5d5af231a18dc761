/*
 * Parcelable description of one junk file or folder: path, size, name, selection and directory
 * flags, and two timestamps. The Parcel constructor, copy constructor and writeToParcel all handle
 * the fields in the same order, and AppJunkInfo builds on this layout by writing its own fields
 * after these.
 */
package com.oh.clean.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 文件垃圾信息
 */
open class FileJunkInfo : Parcelable {

    companion object {
        /**
         * Builds only FileJunkInfo, so a subclass that adds fields needs its own CREATOR.
         */
        @JvmField
        val CREATOR = JunkInfoCreator()
    }

    /**
     * 路径
     */
    var path: String = ""

    /**
     * 文件大小
     */
    var size: Long = 0

    /**
     * 文件名
     */
    var name: String = ""

    /**
     * 是否选中
     */
    var selected = false

    /**
     * 文件夹
     */
    var isDirectory = false

    var modifiedTime: Long = 0

    var lastAccessTime: Long = 0

    constructor()

    constructor(parcel: Parcel) {
        path = parcel.readString() ?: ""
        size = parcel.readLong()
        name = parcel.readString() ?: ""
        // Booleans travel as bytes 1 and 0; any byte other than 1 reads back as false.
        selected = parcel.readByte().toInt() == 1
        isDirectory = parcel.readByte().toInt() == 1
        modifiedTime = parcel.readLong()
        lastAccessTime = parcel.readLong()
    }

    /**
     * Copies every field, so changes to the copy do not reach the source.
     */
    constructor(source: FileJunkInfo) {
        path = source.path
        size = source.size
        name = source.name
        selected = source.selected
        isDirectory = source.isDirectory
        modifiedTime = source.modifiedTime
        lastAccessTime = source.lastAccessTime
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match the Parcel constructor, and subclasses append their fields after this.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeLong(size)
        dest.writeString(name)
        dest.writeByte((if (selected) 1 else 0).toByte())
        dest.writeByte((if (isDirectory) 1 else 0).toByte())
        dest.writeLong(modifiedTime)
        dest.writeLong(lastAccessTime)
    }

    /**
     * Declared to return a nullable type, but createFromParcel always returns a new instance.
     */
    class JunkInfoCreator : Parcelable.Creator<FileJunkInfo?> {
        override fun createFromParcel(parcel: Parcel): FileJunkInfo? {
            return FileJunkInfo(
                parcel
            )
        }

        override fun newArray(size: Int): Array<FileJunkInfo?> {
            return arrayOfNulls(size)
        }
    }
}
