/*
 * A parcelable list item that draws a TimeHeaderTitle for its kick-off time.
 */
package com.cyreza.core.universallist.old_universal_list

import android.os.Parcelable

import androidx.compose.runtime.Composable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeHeaderTitleListItem(
    val kickOffTime: Long,
    private val matchesHash: Int,
) : UniversalListItem(),
    Parcelable {
    /**
     * Combines both values, e.g. hash 42 and time 1000 give time_header_42_1000, so equal times in
     * different match groups stay distinct.
     */
    override fun uniqueKey(): String {
        return "time_header_${matchesHash}_$kickOffTime"
    }

    @Composable
    override fun ListComposable() {
        TimeHeaderTitle(kickOffTime)
    }
}
