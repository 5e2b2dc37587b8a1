/*
 * Describes one substitution read from JSON: the player replaced, the minute, the game status and
 * the shirt number. Minute display is left to Match.formatMinute.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Deprecated("")
data class GameSubstitution(
    @SerializedName("for")
    val forPlayerName: String, // player name
    @SerializedName("minute")
    val minute: Int,
    @SerializedName("status")
    val status: Int,  //game status
    @SerializedName("shirt_number")
    val shirtNumber: Int
): Parcelable {
    fun formatMinute(): String = Match.formatMinute(minute, status)
}
