/*
 * Wraps the list of team ids read from the JSON key teams.
 */
package com.belderex.core.models

import com.google.gson.annotations.SerializedName

data class TeamIconCache(
    @SerializedName("teams") val teamsId: List<Int>
)
