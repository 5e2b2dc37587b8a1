/*
 * Holds one team's substitutes as Gson reads them, with the players under the "player" key. Unlike
 * in the lineup model, every team field here is declared non-null.
 */
package com.belderex.core.a_newstructure.data.model.match.lineup

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamSubstitutionsDataModel(
    @SerializedName("team_color")
    val teamColor: String,

    @SerializedName("short_name")
    val shortName: String,

    @SerializedName("team_name")
    val teamName: String,

    @SerializedName("player")
    val players: List<PlayerDataModel>
) : Parcelable
