/*
 * Gson-mapped match line-ups: team1 keys fill the home fields, team2 keys the away fields, all
 * nullable.
 */
package com.belderex.models

import com.google.gson.annotations.SerializedName

data class LineUps(
    val referee: String?,
    @SerializedName("team1_color") var homeTeamColor: String?,
    @SerializedName("team2_color") var awayTeamColor: String?,
    @SerializedName("team1") val homeTeamLineUp: TeamLineUp?,
    @SerializedName("team2") val awayTeamLineUp: TeamLineUp?)
