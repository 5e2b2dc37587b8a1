/*
 * Gson fills this class from a JSON list payload by the serialized key names, and toDataModel
 * later turns it into UniversalWrapperDataModel.
 */
package com.belderex.core.a_newstructure.data.model.universallist

import com.belderex.core.models.Round
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON stays null.
 */
data class UniversalNetworkResponse(
    @SerializedName("refresh_time")
    val refreshTime: Int? = null,
    @SerializedName("data")
    val data: List<UniversalDataModel>? = null,

    @SerializedName("current_round")
    val currentRound: Int? = null,
    @SerializedName("selectable_rounds")
    val selectableRounds: Int? = null,
    @SerializedName("rounds")
    val rounds: List<String>? = null,
    @SerializedName("rounds_detailed")
    val roundDetails: List<Round>? = null
)
