/*
 * Holds optional per-platform id strings for ios and android, read by Gson and made Parcelable by
 * writing both strings in order.
 */
package com.belderex.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PlacementIds(
        @SerializedName("ios") val ios: String? = null,
        @SerializedName("android") val android: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes ios before android, the same order the parcel constructor reads them; swapping either
     * side would swap the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ios)
        parcel.writeString(android)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlacementIds> {
            override fun createFromParcel(parcel: Parcel): PlacementIds {
                return PlacementIds(parcel)
            }

            override fun newArray(size: Int): Array<PlacementIds?> {
                return arrayOfNulls(size)
            }
        }
    }
}
