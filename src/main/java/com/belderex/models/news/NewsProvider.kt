/*
 * Carries a news provider's settings parsed from JSON via Gson keys, and lets Android pass it
 * between components as a Parcelable. writeToParcel writes the fields in a fixed order and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 */
package com.belderex.models.news

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewsProvider(
    @SerializedName("details_type")
    val detailsType: Int,
    val id: Int,
    @SerializedName("is_enabled")
    val is_enabled: Boolean,
    @SerializedName("provider_color")
    val providerColor: String,
    @SerializedName("provider_icon_inverted_url")
    val provider_icon_inverted_url: String,
    @SerializedName("provider_icon_url")
    val iconURL: String? = "",
    @SerializedName("provider_info")
    val provider_info: String,
    @SerializedName("provider_name")
    val name: String,
    @SerializedName("provider_url")
    val provider_url: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<NewsProvider> {
        /**
         * Reads values by position: two ints, an int that becomes is_enabled, then six strings.
         * Every string except iconURL is forced non-null with !!, so a null read there throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): NewsProvider {
            return NewsProvider(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NewsProvider?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(detailsType)
        parcel.writeInt(id)
        // is_enabled is stored as 1 or 0; createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (is_enabled) 1 else 0)
        parcel.writeString(providerColor)
        parcel.writeString(provider_icon_inverted_url)
        parcel.writeString(iconURL)
        parcel.writeString(provider_info)
        parcel.writeString(name)
        parcel.writeString(provider_url)
    }
}
