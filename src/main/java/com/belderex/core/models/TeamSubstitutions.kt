/*
 * Holds one team's substitutes, read by Gson from snake_case JSON keys and made parcelable through
 * Parcelize.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Uses the same keys as TeamLineUp, but has no formation or coach, and teamName is non-null.
 */
@Parcelize @Deprecated("")
data class TeamSubstitutions (
        @SerializedName("team_color")
        val teamColor: String,
        @SerializedName("short_name")
        val shortName: String,
        @SerializedName("team_name")
        val teamName: String,
        @SerializedName("player")
        val players: List<Player>
): Parcelable
