package com.oh.app.modules.clipboard.data

import android.os.Parcel
import android.os.Parcelable

/** One clip of the history: its text and when it was seen (ms since the epoch). */
data class ClipboardItemInfo(val content: String, val time: Long) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeLong(time)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClipboardItemInfo> {
            override fun createFromParcel(source: Parcel) = ClipboardItemInfo(source.readString() ?: "", source.readLong())
            override fun newArray(size: Int) = arrayOfNulls<ClipboardItemInfo>(size)
        }
    }
}
