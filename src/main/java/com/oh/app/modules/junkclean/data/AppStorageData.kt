/*
 * Carries a list of AppStorageInfo across a Parcel: the typed list is the only thing written, and
 * createFromParcel refills storageInfos of a fresh instance using AppStorageInfo.CREATOR.
 */
package com.oh.app.modules.junkclean.data

import android.os.Parcel
import android.os.Parcelable
import com.oh.clean.data.AppStorageInfo

class AppStorageData() : Parcelable {

    val storageInfos = ArrayList<AppStorageInfo>()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(storageInfos)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<AppStorageData?> {
        override fun createFromParcel(parcel: Parcel): AppStorageData? {
            val parcelable = AppStorageData()
            // A list written empty comes back empty, not null, because the field itself is never
            // replaced.
            parcel.readTypedList(parcelable.storageInfos, AppStorageInfo.CREATOR)
            return parcelable
        }

        override fun newArray(size: Int): Array<AppStorageData?> {
            return arrayOfNulls(size)
        }
    }
}
