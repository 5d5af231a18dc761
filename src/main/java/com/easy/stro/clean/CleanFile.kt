/*
 * Room entity and Parcelable for one scanned file, keyed and compared by path only. The
 * constructor fills the nine main columns; the two recycle-bin fields are set afterwards, both by
 * callers and by CREATOR when reading a Parcel. writeToParcel and createFromParcel must keep the
 * same field order, path first and recycledTime last.
 */
package com.easy.stro.clean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One file found by the storage scan, a row of table OhFile. type: 1 image, 2 video, 3 audio,
 * 4 document, 0 other. state: 0 on disk, 1 moved into the recycle bin, 2 ignored.
 */
@Entity(tableName = "OhFile")
class CleanFile(
    @PrimaryKey
    @ColumnInfo(name = "path")
    @JvmField
    var path: String,
    @ColumnInfo(name = "uri")
    @JvmField
    var uri: String?,
    @ColumnInfo(name = "size")
    @JvmField
    var size: Long,
    @ColumnInfo(name = "last_modified")
    @JvmField
    var lastModified: Long,
    @ColumnInfo(name = "file_type")
    @JvmField
    var type: Int,
    @ColumnInfo(name = "state")
    @JvmField
    var state: Int,
    @ColumnInfo(name = "red")
    @JvmField
    var red: Int,
    @ColumnInfo(name = "green")
    @JvmField
    var green: Int,
    @ColumnInfo(name = "blue")
    @JvmField
    var blue: Int
) : Parcelable {
    /** Where the file lies while it is in the recycle bin. */
    @ColumnInfo(name = "recycle_path")
    @JvmField
    var recyclePath: String? = null

    /** When the file was moved into the recycle bin. */
    @ColumnInfo(name = "recycled_time")
    @JvmField
    var recycledTime: Long = 0L

    /**
     * True only for state 2; normal and recycled files both give false.
     */
    fun isIgnored(): Boolean = state == STATE_IGNORED

    override fun describeContents(): Int = 0

    /**
     * uri and recyclePath may be null and are written as null strings, which readString returns as
     * null on the other side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(uri)
        dest.writeLong(size)
        dest.writeLong(lastModified)
        dest.writeInt(type)
        dest.writeInt(state)
        dest.writeInt(red)
        dest.writeInt(green)
        dest.writeInt(blue)
        dest.writeString(recyclePath)
        dest.writeLong(recycledTime)
    }

    /**
     * Two entries with the same path are equal even if size, state or colors differ, matching the
     * path primary key.
     */
    override fun equals(other: Any?): Boolean = other is CleanFile && other.path == path

    override fun hashCode(): Int = path.hashCode()

    companion object {
        const val STATE_NORMAL = 0
        const val STATE_RECYCLED = 1
        const val STATE_IGNORED = 2

        @JvmField
        val CREATOR: Parcelable.Creator<CleanFile> = object : Parcelable.Creator<CleanFile> {
            override fun createFromParcel(source: Parcel): CleanFile {
                // Read in writeToParcel's exact order; readString()!! throws if the parcel holds
                // null where the path should be.
                val file = CleanFile(
                    source.readString()!!, source.readString(), source.readLong(), source.readLong(),
                    source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt()
                )
                file.recyclePath = source.readString()
                file.recycledTime = source.readLong()
                return file
            }

            // A sized array of nulls for the Parcelable framework to fill.
            override fun newArray(size: Int): Array<CleanFile?> = arrayOfNulls(size)
        }
    }
}
