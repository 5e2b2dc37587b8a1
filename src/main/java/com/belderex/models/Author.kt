/*
 * Holds an author's profile as Gson maps it from JSON and makes it Parcelable. The parcel
 * constructor reads one int and seven strings in the same order writeToParcel writes them. Every
 * property is non-null, so each readString is followed by !!, and that read depends on a non-null
 * value having been written.
 */
package com.belderex.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Author(
    @SerializedName("author_title") val authorTitle: String,
    val id: Int,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    val description: String,
    val email: String,
    val language: String,
    @SerializedName("image_url") val imageURL: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * There are no presence flags here, because none of these properties can be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authorTitle)
        parcel.writeInt(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(description)
        parcel.writeString(email)
        parcel.writeString(language)
        parcel.writeString(imageURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Author> {
        override fun createFromParcel(parcel: Parcel): Author {
            return Author(parcel)
        }

        override fun newArray(size: Int): Array<Author?> {
            return arrayOfNulls(size)
        }
    }
}
