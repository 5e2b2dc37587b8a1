/*
 * A list item that draws a web animation for one URL and can be written to a Parcel. The URL is
 * the only state it writes, and CREATOR rebuilds the item by reading that URL back.
 */
package com.belderex.matchdetails.compose

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import m7.BaseListItem
import p6.AnimationWebView

class LiveAnimationListItem(override val url: String) : BaseListItem(), Parcelable {
    @Composable
    override fun ListComposable() {
        AnimationWebView(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = ListItemCreator()
    }

    class ListItemCreator : Parcelable.Creator<LiveAnimationListItem> {
        override fun createFromParcel(source: Parcel): LiveAnimationListItem {
            // writeToParcel always writes the non-null url, so the !! holds for any parcel
            // produced by this class.
            return LiveAnimationListItem(source.readString()!!)
        }

        override fun newArray(size: Int): Array<LiveAnimationListItem?> {
            return arrayOfNulls(size)
        }
    }
}
