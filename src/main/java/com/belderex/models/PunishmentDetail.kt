/*
 * Holds one team's points entry from JSON; the team_id key fills the property id.
 */
package com.belderex.models

import com.google.gson.annotations.SerializedName

data class PunishmentDetail(
    @SerializedName("team_id") val id: Int,
    @SerializedName("team_name") val teamName: String,
    val points: Int
)
