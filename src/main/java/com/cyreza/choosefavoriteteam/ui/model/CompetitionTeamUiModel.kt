/*
 * Describes a team's entry in one competition; Gson maps the snake_case JSON keys onto these
 * fields.
 */
package com.cyreza.choosefavoriteteam.ui.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing JSON key leaves that field null.
 */
data class CompetitionTeamUiModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("push_group_id") val pushGroupId: Int? = null,
    @SerializedName("push_bit") val pushBit: Int? = null,
    @SerializedName("competition_id") val competitionId: Int? = null,
)
