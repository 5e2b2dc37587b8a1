/*
 * Holds HTML text, an optional unit id, a key, a tag and a last-try timestamp, parsed by Gson and
 * carried between components as a Parcelable. Equality and hashing ignore lastTry, so two
 * instances that differ only in that timestamp compare equal.
 */
package com.belderex.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Odds(
    @SerializedName("text_html") val html: String? = null,
    @SerializedName("unit_android") val unit: Long? = null,
    @SerializedName("ad_key_android") val adKey: String? = null,
    @SerializedName("ad_tag") val adTag: String? = null,
    @SerializedName("timestamp_last_try") var lastTry: Long
) : Parcelable {

    // The nullable unit is preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong()
    )

    override fun describeContents() = 0

    /**
     * The order must match the parcel constructor: html, the unit flag (plus the value if
     * present), adKey, adTag, lastTry. For example, unit 5 writes 1 then 5, while a null unit
     * writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(html)
        val unit = this.unit
        if (unit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(unit)
        }
        parcel.writeString(adKey)
        parcel.writeString(adTag)
        parcel.writeLong(lastTry)
    }

    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        if (other !is Odds)
            return false

        return adTag == other.adTag && html == other.html
                && unit == other.unit && adKey == other.adKey
    }

    /**
     * Combines the same four fields as equals, so the equals/hashCode contract still holds when
     * the mutable lastTry changes.
     */
    override fun hashCode(): Int {
        var result = html?.hashCode() ?: 0
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (adKey?.hashCode() ?: 0)
        result = 31 * result + (adTag?.hashCode() ?: 0)
        return result
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<Odds> {
        override fun createFromParcel(parcel: Parcel): Odds {
            return Odds(parcel)
        }

        override fun newArray(size: Int): Array<Odds?> {
            return arrayOfNulls(size)
        }
    }
}
