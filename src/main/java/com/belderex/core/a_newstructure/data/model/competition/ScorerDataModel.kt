/*
 * Maps one scorer entry from JSON through Gson, binding each property to its snake_case key, and
 * makes the entry Parcelable.
 */
package com.belderex.core.a_newstructure.data.model.competition

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson creates this class without running its constructor, so a missing key leaves its field null,
 * zero or false, even for non-null types.
 */
@Parcelize
data class ScorerDataModel(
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
    val playerId: Int? = null,
    @SerializedName("provider_player_id")
    val providerPlayerId: String?
    ) : Parcelable
