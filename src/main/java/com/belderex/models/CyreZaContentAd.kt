/*
 * Models one content-ad slot, filled from JSON through the SerializedName keys and carried between
 * Android components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * the Parcel constructor reads them back in exactly that order. Nullable lists, Booleans and Ints
 * go out as a presence flag (0 for null, 1 otherwise) followed by the value, so the two sides must
 * always change together. Nested AdIntegration entries are handed to that type's own writeToParcel
 * and CREATOR.
 */
package com.belderex.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CyreZaContentAd(
    @SerializedName("type")
    val type: String,

    @SerializedName("width")
    val width: Int,

    @SerializedName("height")
    val height: Int,

    @SerializedName("margin_top")
    val marginTop: Int,

    @SerializedName("margin_bottom")
    val marginBottom: Int,

    @SerializedName("device_types")
    val deviceTypes: List<Int>? = null,

    @SerializedName("whitelist_countries")
    val whitelistCountries: List<String>? = null,

    @SerializedName("blacklist_countries")
    val blacklistCountries: List<String>? = null,

    @SerializedName("whitelist_app")
    val whitelistFlavors: List<String>? = null,

    @SerializedName("blacklist_app")
    val blacklistFlavors: List<String>? = null,

    @SerializedName("reload_on_manual_refresh")
    val reloadOnManualRefresh: Boolean? = false,

    @SerializedName("reload_on_auto_refresh")
    val reloadOnAutoRefresh: Boolean? = false,

    @SerializedName("min_keep_alive_seconds")
    val minKeepAliveSeconds: Int? = null,

    @SerializedName("hide_empty")
    val hideEmpty: Boolean? = false,

    @SerializedName("ad_integrations")
    val adIntegrations: List<AdIntegration>? = null,

    @SerializedName("format")
    val format: String? = null
) : Parcelable {
    /**
     * Reads must match writeToParcel one for one; a reordered or added field on either side shifts
     * every later read and corrupts the object.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.run {
            // Flag, then count, then items: deviceTypes [2, 5] is written as 1, 2, 2, 5 and
            // rebuilt as [2, 5], while null is written as a single 0.
            if (readInt() == 0) {
                null // if deviceTypes = null
            } else {
                ArrayList<Int>().apply {
                    repeat(readInt()) {
                        add(readInt())
                    }
                }
            }
        },
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.run {
            // A present false is written as 1, 0 and reads back false; null writes only 0, so the
            // two stay distinct.
            if (readInt() == 0) {
                null // if reloadOnManualRefresh = null
            } else {
                readInt() != 0
            }
        },
        source.run {
            if (readInt() == 0) {
                null // if reloadOnAutoRefresh = null
            } else {
                readInt() != 0
            }
        },
        source.run {
            // Same flag pattern, so a stored 0 seconds is kept apart from null.
            if (readInt() == 0) {
                null
            } else {
                readInt()
            }
        },
        source.run {
            if (readInt() == 0) {
                null // if hideEmpty = null
            } else {
                readInt() != 0
            }
        },
        source.run {
            if (readInt() == 0) {
                null // if adIntegrations = null
            } else {
                // Each entry is read by AdIntegration's CREATOR at the current parcel position, so
                // it must consume exactly what AdIntegration.writeToParcel wrote.
                ArrayList<AdIntegration>().apply {
                    repeat(readInt()) {
                        add(AdIntegration.CREATOR.createFromParcel(source))
                    }
                }
            }
        },
        source.readString()
    )

    /**
     * 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * with(dest) routes the bare write calls to dest, and this inside the loop at the end is dest
     * too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeInt(width)
        writeInt(height)
        writeInt(marginTop)
        writeInt(marginBottom)
        // Mirrors the flag-and-count read in the constructor.
        if (deviceTypes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(deviceTypes.size)
            deviceTypes.forEach {
                writeInt(it)
            }
        }
        writeStringList(whitelistCountries)
        writeStringList(blacklistCountries)
        writeStringList(whitelistFlavors)
        writeStringList(blacklistFlavors)
        if (reloadOnManualRefresh == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (reloadOnManualRefresh) 1 else 0)
        }
        if (reloadOnAutoRefresh == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (reloadOnAutoRefresh) 1 else 0)
        }
        if (minKeepAliveSeconds == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(minKeepAliveSeconds)
        }
        if (hideEmpty == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (hideEmpty) 1 else 0)
        }
        // The count goes first so the reader knows how many nested records follow.
        if (adIntegrations == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(adIntegrations.size)
            adIntegrations.forEach {
                it.writeToParcel(this, flags)
            }
        }
        writeString(format)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable contract looks up by
         * name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CyreZaContentAd> {
            override fun createFromParcel(source: Parcel): CyreZaContentAd = CyreZaContentAd(source)

            // Only allocates a null-filled array for the framework to fill.
            override fun newArray(size: Int): Array<CyreZaContentAd?> = arrayOfNulls(size)
        }
    }
}
