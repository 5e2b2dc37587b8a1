/*
 * Holds one schedule card with optional teams, start and end strings and cup finals, and makes it
 * Parcelable by hand. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in that same order, so an added field must sit at the same position in both.
 * Each nullable list is written as a 0 or 1 flag, then its size, then each element.
 */
package com.belderex.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MatchSchedule(
    @SerializedName("card_type")
    val cardType: String,
    val title: String,

    @SerializedName("group_number")
    val groupNumber: Long,
    val teams: List<Team>? = null,

    @SerializedName("schedule_start")
    val scheduleStart: String? = null,
    @SerializedName("schedule_end")
    val scheduleEnd: String? = null,

    val finals: List<CupFinal>? = null
): Parcelable  {
    /**
     * Before each list it reads the presence flag: 0 gives null, and any other value fills an
     * ArrayList from the count that follows. The !! on the first two strings throws if the parcel
     * holds null there.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
        when (parcel.readInt()) {
            0 -> null
            else -> ArrayList<Team>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    this.add(Team.createFromParcel(parcel))
                }
            }
        },
            parcel.readString(),
            parcel.readString(),
        when (parcel.readInt()) {
            0 -> null
            else -> ArrayList<CupFinal>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    this.add(CupFinal.createFromParcel(parcel))
                }
            }
        }
    )

    companion object CREATOR : Parcelable.Creator<MatchSchedule> {
        override fun createFromParcel(parcel: Parcel): MatchSchedule {
            return MatchSchedule(parcel)
        }

        override fun newArray(size: Int): Array<MatchSchedule?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardType)
        parcel.writeString(title)
        parcel.writeLong(groupNumber)
        when (teams) {
            // An empty list still writes flag 1 and size 0, so it reads back as an empty list
            // rather than null.
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(teams.size)
                teams.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(scheduleStart)
        parcel.writeString(scheduleEnd)
        when (finals) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(finals.size)
                finals.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
