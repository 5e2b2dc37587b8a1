/*
 * Maps one competition team entry from JSON, linking its id to a push group, a push bit and a
 * competition.
 */
package com.belderex.core.a_newstructure.data.model.competition

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models shown, this one is not Parcelable; every field is nullable and defaults
 * to null.
 */
data class CompetitionTeamDataModel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("push_group_id")
    val pushGroupId: Int? = null,
    @SerializedName("push_bit")
    val pushBit: Int? = null,
    @SerializedName("competition_id")
    val competitionId: Int? = null,
    @SerializedName("show_in_settings")
    val showInSettings: Boolean? = null,
)
