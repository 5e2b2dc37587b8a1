/*
 * Holds one team's lineup as Gson reads it from JSON. Formation, coach and team name may be null,
 * and the players come from the "player" key. @Parcelize generates the Parcelable code.
 */
package com.belderex.core.a_newstructure.data.model.match.lineup

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamLineUpDataModel(
    @SerializedName("formation")
    val formation: String?,

    @SerializedName("coach")
    val coach: String?,

    @SerializedName("team_color")
    val teamColor: String,

    @SerializedName("short_name")
    val shortName: String,

    @SerializedName("team_name")
    val teamName: String?,

    @SerializedName("player")
    val players: List<PlayerDataModel>
) : Parcelable
