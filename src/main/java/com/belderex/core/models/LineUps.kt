/*
 * Carries a match's referee, each side's colour and each side's line-up, filled from JSON by Gson
 * and passable through Android Parcels.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * JSON "team1" maps to home and "team2" to away; both colours are var, so reassignable.
 */
@Deprecated("")
@Parcelize
data class LineUps(
    @SerializedName("referee")
    val referee: String?,
    @SerializedName("team1_color")
    var homeTeamColor: String?,
    @SerializedName("team2_color")
    var awayTeamColor: String?,
    @SerializedName("team1")
    val homeTeamLineUp: TeamLineUp?,
    @SerializedName("team2")
    val awayTeamLineUp: TeamLineUp?,
): Parcelable
