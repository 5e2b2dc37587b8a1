/*
 * Holds an ad integration's script and ad reference, filled by Gson from the JSON keys named in
 * @SerializedName and passed between Android components as a Parcelable; both fields may be null.
 */
package com.belderex.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The script tag of an ad integration (old View screens); parcelled as script, then reference.
 */
data class AdTag(
    @SerializedName("script") val script: String? = null,
    @SerializedName("ad_reference") val adReference: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(script)
        parcel.writeString(adReference)
    }

    companion object CREATOR : Parcelable.Creator<AdTag> {
        /**
         * The two readString calls run left to right, so the first value goes to script, in the
         * same order writeToParcel writes them.
         */
        override fun createFromParcel(parcel: Parcel): AdTag = AdTag(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<AdTag?> = arrayOfNulls(size)
    }
}
