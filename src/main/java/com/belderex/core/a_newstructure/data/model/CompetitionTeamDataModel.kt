/*
 * Holds one competition-team record as Gson reads it from JSON keys such as push_bit; any key
 * missing from the JSON leaves its field null.
 */
package com.belderex.core.a_newstructure.data.model

import com.google.gson.annotations.SerializedName

data class CompetitionTeamDataModel(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("push_group_id")
    var pushGroupId: Int?,
    @SerializedName("push_bit")
    var pushBit: Int?,
    @SerializedName("competition_id")
    var competitionId: Int?,
    @SerializedName("show_in_settings")
    var showInSettings: Boolean?
)
