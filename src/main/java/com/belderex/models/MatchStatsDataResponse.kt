/*
 * Gson wrapper pairing a refresh_time value with the list of match statistics responses.
 */
package com.belderex.models

import com.google.gson.annotations.SerializedName

data class MatchStatsDataResponse(
    @SerializedName("refresh_time") val refreshTime: Int,
    val data: List<MatchStatsResponse>
)
