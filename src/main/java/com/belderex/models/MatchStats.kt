/*
 * Gson model of match statistics: two team colours plus an optional list of stats.
 */
package com.belderex.models

import com.google.gson.annotations.SerializedName

data class MatchStats(
    @SerializedName("team1_color") val homeTeamColor: String,
    @SerializedName("team2_color") val awayTeamColor: String,
    val statistics: List<MatchStat>?
)
