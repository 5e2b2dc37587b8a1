/*
 * Holds one team as read from JSON, each Gson key mapped to a nullable property that defaults to
 * null, so a team can be built with any subset of fields.
 */
package com.belderex.core.a_newstructure.data.model.team

import com.belderex.core.a_newstructure.data.model.competition.CompetitionTeamDataModel
import com.google.gson.annotations.SerializedName

/**
 * Built in Kotlin without an id, id takes the first competition team's id: competitionTeams [12,
 * 40] gives 12, while an empty or null list gives null.
 */
data class FavoriteTeamDataModel(
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("short_name") val shortName: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("alternative_names") val alternativeNames: List<String>? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("competition_teams") val competitionTeams: List<CompetitionTeamDataModel>? = null,
    @SerializedName("id") val id: Int? = competitionTeams?.firstOrNull()?.id,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("relevance_score") val relevanceScore: Int? = null
)
