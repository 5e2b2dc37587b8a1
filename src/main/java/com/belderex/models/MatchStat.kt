/*
 * One named match statistic with each side's display value and percentage; JSON team1 keys map to
 * home and team2 keys to away.
 */
package com.belderex.models

import com.google.gson.annotations.SerializedName

data class MatchStat(
    val name: String,

    @SerializedName("team1_value")
    val homeTeamValue: String,
    @SerializedName("team1_percentage")
    val homeTeamPercentage: Float,

    @SerializedName("team2_value")
    val awayTeamValue: String,
    @SerializedName("team2_percentage")
    val awayTeamPercentage: Float
)
