package com.belderex.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A team of a match schedule (old View screens); parcelled as its id, then its name.
 */
data class Team(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team = Team(parcel.readLong(), parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<Team?> = arrayOfNulls(size)
    }
}
