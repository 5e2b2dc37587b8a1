/*
 * Wraps an ad key as a parcelable list entry that draws a legacy native ad for that key. The key
 * is the only field written to the parcel and also serves as the entry's list id.
 */
package com.belderex.ui.list_items.ads

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable

import listitem.ListItem

import nativeads.LegacyNativeAd

class LegacyNativeAdListItem(
    private val adKey: String,
) : ListItem(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LegacyNativeAdListItem> {
            override fun createFromParcel(parcel: Parcel) = LegacyNativeAdListItem(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<LegacyNativeAdListItem>(size)
        }
    }

    @Composable
    override fun ListComposable() {
        LegacyNativeAd(adKey)
    }

    /**
     * Two entries with the same ad key get the same id.
     */
    override fun getId(): String = adKey

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adKey)
    }
}
