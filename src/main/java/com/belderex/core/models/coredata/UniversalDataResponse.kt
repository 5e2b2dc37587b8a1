/*
 * Wraps a list of ResponseData items together with a refresh time and optional round information
 * parsed from JSON.
 */
package com.belderex.core.models.coredata

import com.belderex.core.models.Round
import com.google.gson.annotations.SerializedName

/**
 * Every round field is nullable and defaults to null, so a response without rounds still fits this
 * class.
 */
data class UniversalDataResponse(
    @SerializedName("refresh_time")
    val refreshTime: Int,
    @SerializedName("data")
    val data: List<ResponseData>,
    @SerializedName("current_round")
    val currentRound: Int? = null,
    @SerializedName("selectable_rounds")
    val selectableRounds: Int? = null,
    @SerializedName("rounds")
    val rounds: List<String>? = null,
    @SerializedName("rounds_detailed")
    val roundDetails: List<Round>? = null,

    )
