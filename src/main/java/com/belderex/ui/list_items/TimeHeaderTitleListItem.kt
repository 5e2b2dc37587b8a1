/*
 * Wraps TimeHeaderTitle as a parcelable universal-list entry whose key ties the header to a match
 * set hash and a kickoff time.
 */
package com.belderex.ui.list_items

import android.os.Parcelable

import androidx.compose.runtime.Composable

import com.belderex.ui.universal_list.UniversalListItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeHeaderTitleListItem(val kickOffTime: Long,
                                   private val matchesHash: Int)
    : UniversalListItem(), Parcelable {

    @Composable
    override fun ListComposable() {
        TimeHeaderTitle(kickOffTime = kickOffTime)
    }

    override fun getKey(): String {
        // matchesHash is used only here. For example, hash 42 and kickoff time 1000 give
        // "time_header_42_1000".
        return "time_header_${matchesHash}_${kickOffTime}"
    }
}
