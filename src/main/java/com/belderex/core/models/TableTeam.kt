/*
 * Gson model of one team's row in a standings table, mapping snake_case JSON keys to Kotlin names.
 * As a plain class it gets no generated equality, so equals and hashCode are written by hand:
 * equality compares every field except teamGuid, and the hash uses a subset of those fields, so
 * equal rows always hash alike.
 */
package com.belderex.core.models

import com.google.gson.annotations.SerializedName

class TableTeam(
        @SerializedName("team_id") val id: Int,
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
) {
    /**
     * Returns false for null or any other type; the is-check also smart-casts other, so its fields
     * can be read below.
     */
    override fun equals(other: Any?): Boolean {
        if ((other == null) || (other !is TableTeam)) {
            return false
        }
        return (id == other.id)
                && (teamName == other.teamName)
                && (gamesPlayed == other.gamesPlayed)
                && (goalDiff == other.goalDiff)
                && (points == other.points)
                && (marker == other.marker)
                && (markerColor == other.markerColor)
                && (markerColorDark == other.markerColorDark)
                && (won == other.won)
                && (lost == other.lost)
                && (drawn == other.drawn)
                && (goalsFor == other.goalsFor)
                && (goalsAgainst == other.goalsAgainst)
                && (title == other.title)
                && (isPlaying == other.isPlaying)
                && (rankChange == other.rankChange)
    }

    /**
     * Folds the fields with the multiplier 31, starting from teamName's hash; isPlaying and
     * rankChange are left out, which only raises collisions, because every hashed field is also
     * compared in equals.
     */
    override fun hashCode(): Int {
        var result = teamName.hashCode()
        result = 31 * result + id
        result = 31 * result + gamesPlayed
        result = 31 * result + goalDiff
        result = 31 * result + points
        result = 31 * result + marker
        // markerColor and markerColorDark may be null; Kotlin's hashCode on a nullable value gives
        // 0 for null, so no exception is thrown.
        result = 31 * result + markerColor.hashCode()
        result = 31 * result + markerColorDark.hashCode()
        result = 31 * result + won
        result = 31 * result + lost
        result = 31 * result + drawn
        result = 31 * result + goalsFor
        result = 31 * result + goalsAgainst
        result = 31 * result + title.hashCode()
        return result
    }

}
