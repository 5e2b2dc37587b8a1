/*
 * Wraps the JSON "teams" array of favorite teams.
 */
package com.belderex.core.a_newstructure.data.model.team

import com.google.gson.annotations.SerializedName

data class FavoriteTeamsDataModel(
    @SerializedName("teams") val teams: List<FavoriteTeamDataModel>? = null
)
