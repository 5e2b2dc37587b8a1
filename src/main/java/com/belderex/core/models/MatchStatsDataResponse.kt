/*
 * Wraps a list of match stats entries with their refresh time.
 */
package com.belderex.core.models

import com.google.gson.annotations.SerializedName

data class MatchStatsDataResponse(
    @SerializedName("refresh_time")
    val refreshTime: Int,
    val data: List<MatchStatsResponse>
)
