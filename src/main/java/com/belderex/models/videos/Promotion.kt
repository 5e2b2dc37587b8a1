/*
 * Holds a promotion's title, text, call-to-action colour, title and URL, plus a country, read from
 * JSON through Gson keys and passed between Android components as a Parcelable.
 */
package com.belderex.models.videos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Promotion(
    val title: String,
    val text: String,
    @SerializedName("cta_color")
    val ctaColor: String,
    @SerializedName("cta_title")
    val ctaTitle: String,
    @SerializedName("cta_url")
    val ctaURL: String,
    val country: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Promotion> {
        /**
         * Reads the six strings in the exact order writeToParcel writes them. Each is forced
         * non-null with !!, so a null written for any field throws when it is read.
         */
        override fun createFromParcel(parcel: Parcel): Promotion {
            return Promotion(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(ctaColor)
        parcel.writeString(ctaTitle)
        parcel.writeString(ctaURL)
        parcel.writeString(country)
    }
}
