package com.oh.app.modules.clipboard.data

import android.os.Parcel
import android.os.Parcelable

/** The stored clip history. */
class ClipboardInfo(val items: MutableList<ClipboardItemInfo>?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(items)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClipboardInfo> {
            override fun createFromParcel(source: Parcel): ClipboardInfo {
                val list = ArrayList<ClipboardItemInfo>()
                source.readTypedList(list, ClipboardItemInfo.CREATOR)
                return ClipboardInfo(list)
            }
            override fun newArray(size: Int) = arrayOfNulls<ClipboardInfo>(size)
        }
    }
}
