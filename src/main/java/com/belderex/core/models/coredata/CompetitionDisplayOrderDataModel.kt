/*
 * Gson model pairing a country with its competition ids; absent JSON fields stay null.
 */
package com.belderex.core.models.coredata

import com.google.gson.annotations.SerializedName

data class CompetitionDisplayOrderDataModel(
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("competition_ids")
    val competitionIds: List<Int>? = null,
)
