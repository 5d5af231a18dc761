/*
 * Parcelable error holding a code and a message. Its only constructor takes a Parcel, so instances
 * come only from unparcelling, and init reads the fields in the same order writeToParcel writes
 * them.
 */
package com.oh.clean.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 清理错误信息
 */
class CleanError(parcel: Parcel) : Parcelable {

    /**
     * 错误代码
     */
    var code: Int = 0

    /**
     * 错误描述
     */
    var message: String = ""

    /**
     * Reads code and then message, matching writeToParcel; a null message becomes empty.
     */
    init {
        code = parcel.readInt()
        message = parcel.readString() ?: ""
    }

    override fun toString(): String {
        // For code 3 and message "disk" this gives "code=3, message=disk}".
        return StringBuilder("code=").append(code)
            .append(", message=")
            .append(message)
            .append('}')
            .toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CleanError> {
            override fun createFromParcel(parcel: Parcel): CleanError {
                return CleanError(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<CleanError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
