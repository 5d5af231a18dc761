/*
 * Flattens the page text and highlight ranges into a Parcel and rebuilds them, so both sides must
 * keep one field order: title, subtitle, pair count, each pair as two ints, then flags.
 */
package com.easy.stro.clean

import android.os.Parcel
import android.os.Parcelable

/**
 * What the done page shows: its title and subtitle, the subtitle ranges to highlight (int pairs)
 * and flags (kept, unused by the page).
 */
class DonePageParam @JvmOverloads constructor(
    val title: String,
    val subTitle: String,
    val highlights: Array<out ValuePair<*, *>> = emptyArray(),
    val flags: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeInt(highlights.size)
        for (pair in highlights) {
            // A side that is not a Number is written as 0, and Longs are cut to Int. For example,
            // ValuePair("a", 3L) comes back as (0, 3).
            parcel.writeInt((pair.first as? Number)?.toInt() ?: 0)
            parcel.writeInt((pair.second as? Number)?.toInt() ?: 0)
        }
        parcel.writeInt(this.flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DonePageParam> {
        override fun createFromParcel(parcel: Parcel): DonePageParam {
            // A null string read back becomes empty.
            val title = parcel.readString() ?: ""
            val subTitle = parcel.readString() ?: ""
            // The Array builder runs index by index, and each pair reads first and then second,
            // which matches the write loop.
            val highlights = Array(parcel.readInt()) { ValuePair(parcel.readInt(), parcel.readInt()) }
            return DonePageParam(title, subTitle, highlights, parcel.readInt())
        }

        override fun newArray(size: Int): Array<DonePageParam?> = arrayOfNulls(size)
    }
}
