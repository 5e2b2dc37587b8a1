/*
 * Holds one team's line-up as Gson reads it from snake_case JSON keys, and is parcelable so it can
 * be passed between Android components.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key "player" fills players; formation, coach and team name may be null when absent.
 */
@Parcelize @Deprecated("")
data class TeamLineUp (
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
        val players: List<Player>
): Parcelable
