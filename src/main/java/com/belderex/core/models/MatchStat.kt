/*
 * Holds one named statistic compared between two sides, with the JSON team1 keys read as home
 * values and team2 keys as away values.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each side keeps a value string and a separate Float percentage.
 */
@Deprecated("")
@Parcelize
data class MatchStat(
    @SerializedName("name") val name: String,
    @SerializedName("team1_value") val homeTeamValue: String,
    @SerializedName("team1_percentage") val homeTeamPercentage: Float,
    @SerializedName("team2_value") val awayTeamValue: String,
    @SerializedName("team2_percentage") val awayTeamPercentage: Float
) : Parcelable
