/*
 * Carries a list of AppJunkInfo across a Parcel: writeToParcel writes junkInfos as one typed list,
 * and CREATOR builds an empty instance and refills that same list from the parcel.
 */
package com.oh.app.modules.junkclean.data

import android.os.Parcel
import android.os.Parcelable
import com.oh.clean.data.AppJunkInfo

class AppJunkInfoData() : Parcelable {

    val junkInfos = ArrayList<AppJunkInfo>()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(junkInfos)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppJunkInfoData?> {
        override fun createFromParcel(parcel: Parcel): AppJunkInfoData? {
            val parcelable = AppJunkInfoData()
            // Reads back in the order written, and fills the list in place because junkInfos is a
            // val.
            parcel.readTypedList(parcelable.junkInfos, AppJunkInfo.CREATOR)
            return parcelable
        }

        override fun newArray(size: Int): Array<AppJunkInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
