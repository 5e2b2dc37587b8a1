/*
 * Describes one ad integration as Gson reads it from JSON and lets it be passed between Android
 * components as a Parcelable. The parcel constructor reads values in exactly the order
 * writeToParcel writes them. Nullable scalar and object fields are preceded by an int flag (0 for
 * null, 1 for present). String lists go through writeStringList and createStringArrayList, which
 * carry null themselves. The nested BlacklistAppId, PlacementIds and AdTag objects write and read
 * their own fields through their CREATORs.
 */
package com.belderex.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdIntegration(
        @SerializedName("type")
        val type: String,
        @SerializedName("load_if_not_preloaded")
        val loadIfNotCached: Boolean? = false,
        @SerializedName("blacklist_countries")
        val blacklistCountries: List<String>? = null,
        @SerializedName("whitelist_countries")
        val whitelistCountries: List<String>? = null,
        @SerializedName("blacklist_app_installed")
        val blacklistAppInstalled: BlacklistAppId? = null,
        @SerializedName("whitelist_app")
        val whitelistFlavors: List<String>? = null,
        @SerializedName("blacklist_app")
        val blacklistFlavors: List<String>? = null,
        @SerializedName("device_types")
        val deviceTypes: List<Int>? = null,
        @SerializedName("ad_reference")
        val adReference: String? = null,
        @SerializedName("placement_ids")
        val placementIds: PlacementIds? = null,
        @SerializedName("ad_tag")
        val adTag: AdTag? = null
    ) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.readInt().let { if (it == 0) null else BlacklistAppId.CREATOR.createFromParcel(parcel) },
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.readInt().let {
                // After a nonzero flag the list is stored as a count followed by the items. For
                // example, [3, 5] is written as 1, 2, 3, 5 and rebuilt here into an ArrayList of
                // capacity 2.
                if (it == 0) null else {
                    val countItems = parcel.readInt()
                    val types = ArrayList<Int>(countItems)
                    repeat(countItems){
                        types.add(parcel.readInt())
                    }
                    types
                }
            },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else PlacementIds.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else AdTag.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * Every write here must line up with the same position in the parcel constructor. Adding or
     * reordering a field on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        if ( loadIfNotCached == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (loadIfNotCached) 1 else 0)
        }
        // These lists get no presence flag because writeStringList records a null list itself.
        parcel.writeStringList(blacklistCountries)
        parcel.writeStringList(whitelistCountries)
        if ( blacklistAppInstalled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its fields right after the flag, and BlacklistAppId.CREATOR
            // reads them back at the matching point in the constructor.
            blacklistAppInstalled.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(whitelistFlavors)
        parcel.writeStringList(blacklistFlavors)
        if ( deviceTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deviceTypes.size)
            deviceTypes.forEach {
                parcel.writeInt(it)
            }
        }
        parcel.writeString(adReference)
        if ( placementIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            placementIds.writeToParcel(parcel, flags)
        }
        if ( adTag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            adTag.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<AdIntegration> {
        override fun createFromParcel(parcel: Parcel): AdIntegration {
            return AdIntegration(parcel)
        }

        override fun newArray(size: Int): Array<AdIntegration?> {
            return arrayOfNulls(size)
        }
    }
}
