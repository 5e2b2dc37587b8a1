/*
 * Gson model of a rounds listing: refresh_time, the JSON data array as roundMatches, the current
 * round, a selectable-rounds count, round names and detailed rounds.
 */
package com.belderex.models

import com.belderex.models.coredata.ResponseData
import com.google.gson.annotations.SerializedName

data class MatchesResponse(
    @SerializedName("refresh_time") val refreshTime: Int,
    @SerializedName("data") val roundMatches: List<ResponseData>,
    @SerializedName("current_round") val currentRound: Int,
    @SerializedName("selectable_rounds") val selectableRounds: Int,
    val rounds: List<String>,
    @SerializedName("rounds_detailed") val roundDetails: List<Round>
)
