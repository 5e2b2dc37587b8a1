/*
 * Holds one Gson-parsed matches response, with each property read from the JSON key named in its
 * SerializedName annotation. Every property is nullable and defaults to null, so a key missing
 * from the JSON is left null.
 */
package com.belderex.core.models

import androidx.compose.runtime.internal.StabilityInferred
import com.belderex.core.models.coredata.ResponseData
import com.google.gson.annotations.SerializedName

/**
 * rounds holds round names as plain strings and roundDetails holds Round objects; nothing here
 * links the two lists or checks that their sizes match.
 */
@StabilityInferred(parameters = 0)
data class MatchesResponse(
    @SerializedName("refresh_time")
    val refreshTime: Int? = null,
    @SerializedName("data")
    val roundMatches: List<ResponseData>? = null,
    @SerializedName("current_round")
    val currentRound: Int? = null,
    @SerializedName("selectable_rounds")
    val selectableRounds: Int? = null,
    @SerializedName("rounds")
    val rounds:List<String>? = null,
    @SerializedName("rounds_detailed")
    val roundDetails: List<com.belderex.core.models.Round>? = null
)
