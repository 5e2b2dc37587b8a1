/*
 * Gson model of a team, with every field nullable and defaulted to null.
 */
package com.belderex.core.a_newstructure.data.model

import com.google.gson.annotations.SerializedName

/**
 * The id default is read from the competitionTeams argument at construction: the first entry's id,
 * or null when the list is null or empty. An explicit id argument replaces it.
 */
data class TeamDataModel(
    @SerializedName("uuid")
    val uuid: String?=null,
    @SerializedName("name")
    val name: String?=null,
    @SerializedName("short_name")
    val shortName: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("alternative_names")
    val alternativeNames: List<String>?=null,
    @SerializedName("country_code")
    val countryCode: String? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("competition_teams")
    val competitionTeams: List<CompetitionTeamDataModel>?=null,
    @SerializedName("id")
    val id: Int? = competitionTeams?.firstOrNull()?.id,
    @SerializedName("gender")
val gender: String? = null
)
