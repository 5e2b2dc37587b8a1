/*
 * Groups a list of matches with one kick-off time stored as a Long and one flag saying whether
 * they have started.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Matches(
    @SerializedName("kick_off") val kickOff: Long,
    @SerializedName("matches_started") val matchStarted: Boolean,
    @SerializedName("matches") val matches: List<Match>
) : Parcelable
