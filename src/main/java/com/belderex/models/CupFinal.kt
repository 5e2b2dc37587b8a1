/*
 * Describes a cup final that Gson fills from snake_case keys and that Android passes between
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same field order.
 */
package com.belderex.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CupFinal(val icon: String,
                    val title: String,
                    @SerializedName("round_number")
                    val roundNumber: Long,
                    @SerializedName("schedule_start")
                    val scheduleStart: String,
                    @SerializedName("schedule_end")
                    val scheduleEnd: String? = null): Parcelable {
    companion object CREATOR: Parcelable.Creator<CupFinal> {
        override fun createFromParcel(parcel: Parcel): CupFinal {
            // Reads fields in the order writeToParcel writes them. The non-null fields are
            // asserted, so a null string there throws.
            return CupFinal(parcel.readString()!!, parcel.readString()!!, parcel.readLong(),
                parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<CupFinal?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeString(title)
        out.writeLong(roundNumber)
        out.writeString(scheduleStart)
        // Written last and read back as nullable, so a missing end schedule survives the round
        // trip.
        out.writeString(scheduleEnd)
    }

    override fun describeContents(): Int {
        return 0
    }
}
