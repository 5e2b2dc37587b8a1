/*
 * Describes one scorer ranking entry mapped from JSON by Gson, holding position, team, player
 * name, goal count and an active-player flag.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Scorer(
    @SerializedName("position")
    val position: Int,
    @SerializedName("team_id")
    val teamId: Int,
    @SerializedName("team_name")
    val teamName: String,
    @SerializedName("player_name")
    val playerName: String,
    @SerializedName("goals")
    val goals: Int,
    @SerializedName("is_active_player")
    val activePlayer: Boolean,
    @SerializedName("player_id")
    val playerId: Int?=null,
    @SerializedName("provider_player_id")
    val providerPlayerId: String?,
): Parcelable
