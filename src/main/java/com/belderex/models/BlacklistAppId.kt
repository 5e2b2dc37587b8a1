/*
 * Holds optional per-platform app identifiers, nested inside AdIntegration, and makes them
 * Parcelable. Both fields are read and written as plain strings in the same order. Since
 * writeString and readString carry null directly, no flag is needed.
 */
package com.belderex.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BlacklistAppId(
        @SerializedName("ios")
        val ios: String? = null,
        @SerializedName("android")
        val android: String? = null
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The ios value is written first and android second, the same order the parcel constructor
     * reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ios)
        parcel.writeString(android)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlacklistAppId> {
        override fun createFromParcel(parcel: Parcel): BlacklistAppId {
            return BlacklistAppId(parcel)
        }

        override fun newArray(size: Int): Array<BlacklistAppId?> {
            return arrayOfNulls(size)
        }
    }
}
