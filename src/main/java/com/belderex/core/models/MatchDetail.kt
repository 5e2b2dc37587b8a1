/*
 * Holds one match event read from JSON by Gson and passed between components as a Parcelable, with
 * derived display text and an identifier string.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchDetail(
    @SerializedName("minute")
    val minute: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("team_id")
    val teamId: Int,
    @SerializedName("team_name")
    val teamName: String,
    @SerializedName("event_text_v2")
    val eventTextV2: String? = null,
    @SerializedName("event_sub_text_v2")
    val eventSubText: String? = null,
    @SerializedName("team1_goals")
    val homeTeamGoals: Int,
    @SerializedName("team2_goals")
    val awayTeamGoals: Int,
    @SerializedName("match_event_id")
    val matchEventId: Int? = null,
    @SerializedName("type")
    val type: Int,
    @SerializedName("type_v2")
    val typeV2: Int,
    @SerializedName("type_v2_qualifier")
    val typeV2Qualifier: Int,
    @SerializedName("player_id")
    val playerId: Int? = null,
    @SerializedName("provider_player_id")
    val providerPlayerId: String?
) : Parcelable {
    /**
     * Falls back to the team name when the text is null, empty or only whitespace.
     */
    val eventText: String get() = eventTextV2?.takeIf { it.isNotBlank() } ?: teamName
    /**
     * A text of exactly three dots also falls back to the team name.
     */
    val eventTextForToast: String get() = if (eventText == "...") teamName else eventText
    /**
     * Joins the numbers with no separator, so goals 1 and 0, type 12 and qualifier 3 give 10123.
     */
    val readId: String get() = "$homeTeamGoals$awayTeamGoals$typeV2$typeV2Qualifier"
}
