/*
 * Describes one competition that Gson fills from the JSON keys named in the annotations, and that
 * Android components pass to each other as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must use the same field order and encoding, because a Parcel holds
 * values by position, not by name. Adding, removing or reordering a field therefore means changing
 * both methods together.
 */
package com.belderex.models.coredata

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Only adref has a default, so JSON without an adref key, or a parcel holding null at its
 * position, yields null.
 */
data class Competition(val id:Int,
                       val name:String,
                       val flag:String,
                       @SerializedName("image") val imageUrl:String,
                       @SerializedName("current_round") val currentRound:Int,
                       @SerializedName("round_title") val roundTitle:String,
                       @SerializedName("has_table") val hasTable:Boolean,
                       @SerializedName("show_table_home") val showTableHome:Boolean,
                       @SerializedName("has_news") val hasNews:Boolean,
                       @SerializedName("on_home") val onHome: List<String>,
                       @SerializedName("has_scorers") val hasScorers:Boolean,
                       @SerializedName("has_stats") val hasStats:Boolean,
                       @SerializedName("has_lineup")val hasLineup:Boolean,
                       @SerializedName("has_details")val hasDetails:Boolean,
                       @SerializedName("has_team_settings")val hasTeamSettings:Boolean,
                       val adref:String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(flag)
        parcel.writeString(imageUrl)
        parcel.writeInt(currentRound)
        parcel.writeString(roundTitle)
        // Booleans are written as 1 or 0 Ints, and the reader turns any non-zero value back into
        // true.
        parcel.writeInt(if (hasTable) 1 else 0)
        parcel.writeInt(if (showTableHome) 1 else 0)
        parcel.writeInt(if (hasNews) 1 else 0)
        parcel.writeStringList(onHome)
        parcel.writeInt(if (hasScorers) 1 else 0)
        parcel.writeInt(if (hasStats) 1 else 0)
        parcel.writeInt(if(hasLineup)1 else 0)
        parcel.writeInt(if(hasDetails)1 else 0)
        parcel.writeInt(if(hasTeamSettings)1 else 0)
        parcel.writeString(adref)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Competition> {
        override fun createFromParcel(parcel: Parcel): Competition {
            // Arguments are read in exactly the order writeToParcel wrote them. The !! on the
            // non-null strings and on the list throws NullPointerException if the parcel held null
            // at that position.
            return Competition(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Competition?> {
            return arrayOfNulls(size)
        }
    }
}
