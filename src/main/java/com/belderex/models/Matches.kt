/*
 * Holds a kick-off time, a started flag and a list of matches, read from JSON by Gson and passed
 * between Android components as a Parcelable. writeToParcel and the parcel constructor must keep
 * the same field order: the long, the int flag, the list size, then each match.
 */
package com.belderex.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Matches(
        @SerializedName("kick_off") val kickOff: Long,
        @SerializedName("matches_started") val matchStarted: Boolean,
        val matches: List<Match>
) : Parcelable {
    // Matches are stored as a count followed by each match's own parcel data
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0,
        List(parcel.readInt()) { parcel.readParcelable<Match>(Match::class.java.classLoader)!! }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(kickOff)
        parcel.writeInt(if (matchStarted) 1 else 0)
        // The size is written first so the constructor can rebuild the list with exactly that many
        // reads, in the same order.
        parcel.writeInt(matches.size)
        for (match in matches) {
            parcel.writeParcelable(match, flags)
        }
    }

    /**
     * Combines the same three fields that the data class equals compares, so equal objects hash
     * the same.
     */
    override fun hashCode(): Int {
        var result = kickOff.hashCode()
        result = 31 * result + (if (matchStarted) 1 else 0)
        result = 31 * result + matches.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Matches> {
            override fun createFromParcel(parcel: Parcel): Matches {
                return Matches(parcel)
            }

            override fun newArray(size: Int): Array<Matches?> {
                return arrayOfNulls(size)
            }
        }
    }
}
