/*
 * Holds one competition's push group; the settings JSON array becomes the teams list, and
 * competition_name and competition_id fill name and id.
 */
package com.belderex.models

import com.google.gson.annotations.SerializedName

data class PushGroupCompetition(
        val type: String,
        @SerializedName("competition_name") val name: String,
        @SerializedName("competition_id") val id: Int,
        @SerializedName("pushgroup_nr") val pushGroupNumber: Int,
        @SerializedName("settings") val teams: List<PushGroupTeam>
)
