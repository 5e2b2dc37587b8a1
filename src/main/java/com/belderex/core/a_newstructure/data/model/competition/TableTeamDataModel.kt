/*
 * Maps one team row of a competition table from JSON through Gson and makes it Parcelable; several
 * properties are renamed from their keys, e.g. games to gamesPlayed, dif to goalDiff, matches_tied
 * to drawn.
 */
package com.belderex.core.a_newstructure.data.model.competition

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Defaults such as teamGuid's empty string apply only when Kotlin code calls the constructor; Gson
 * skips it, so a missing key yields null instead.
 */
@Parcelize
data class TableTeamDataModel(
    @SerializedName("team_id") val teamId: Int,
    @SerializedName("team_name") val teamName: String,
    @SerializedName("games") val gamesPlayed: Int,
    @SerializedName("dif") val goalDiff: Int,
    @SerializedName("points") val points: Int,
    @SerializedName("marker") val marker: Int,
    @SerializedName("marker_color") val markerColor: String? = null,
    @SerializedName("marker_color_dark") val markerColorDark: String? = null,
    @SerializedName("matches_won") val won: Int,
    @SerializedName("matches_lost") val lost: Int,
    @SerializedName("matches_tied") val drawn: Int,
    @SerializedName("goals_shot") val goalsFor: Int,
    @SerializedName("goals_received") val goalsAgainst: Int,
    @SerializedName("table_title") val title: String,
    @SerializedName("is_playing") val isPlaying: Boolean,
    @SerializedName("rank_change") val rankChange: Int,
    @SerializedName("team_guid") val teamGuid: String? = ""

) : Parcelable
