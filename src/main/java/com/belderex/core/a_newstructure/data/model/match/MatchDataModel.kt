/*
 * Maps one match between its Gson wire form and the app's domain model. MatchDataModel mirrors the
 * JSON keys one to one, naming the sides team1 and team2, and is Parcelable so it can travel in
 * Android bundles. The asDomain extension reads it once and builds a UniversalDomainModel.Match.
 * On the way it renames team1 to home and team2 to away, chooses between duplicate flag and round
 * keys, and maps the nested content ad through that type's own asDomain. Nothing here holds state,
 * and each call yields a new domain object.
 */
package com.belderex.core.a_newstructure.data.model.match

import android.os.Parcelable
import com.belderex.core.a_newstructure.data.model.ads.ContentAdDataModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import com.belderex.core.booleanOrFalse
import com.belderex.core.intOrNegativeOne
import com.belderex.core.listOrEmpty
import com.belderex.core.longOrNegativeOne
import com.belderex.core.stringOrEmpty
import com.belderex.core.a_newstructure.data.model.universallist.asDomain
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel


/**
 * One match as the backend sends it (keys agreed in devlog/match-json.md). Every field is nullable;
 * asDomain below fills the gaps.
 */
@Parcelize
data class MatchDataModel(
    @SerializedName("match_id") val matchId: Long? = null,
    @SerializedName("team1_id") val team1Id: Int? = null,
    @SerializedName("team1_name") val team1Name: String? = null,
    @SerializedName("team1_goals") val team1Goals: Int? = null,
    @SerializedName("team2_id") val team2Id: Int? = null,
    @SerializedName("team2_name") val team2Name: String? = null,
    @SerializedName("team2_goals") val team2Goals: Int? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("period_time") val periodTime: Long? = null,
    @SerializedName("kick_off") val kickOff: Long? = null,
    @SerializedName("winner") val winner: Int? = null,
    @SerializedName("group_number") val groupNumber: Int? = null,
    @SerializedName("group_text") val groupText: String? = null,
    @SerializedName("has_ticker") val hasTicker: Boolean? = null,
    @SerializedName("has_match_ticker") val hasMatchTicker: Boolean? = null,
    @SerializedName("has_lineup") val hasLineup: Boolean? = null,
    @SerializedName("has_match_lineup") val hasMatchLineup: Boolean? = null,
    @SerializedName("has_stats") val hasStats: Boolean? = null,
    @SerializedName("has_match_stats") val hasMatchStats: Boolean? = null,
    @SerializedName("has_table") val hasTable: Boolean? = null,
    @SerializedName("has_match_table") val hasMatchTable: Boolean? = null,
    @SerializedName("round") val round: String? = null,
    @SerializedName("round_title") val roundTitle: String? = null,
    @SerializedName("round_number") val roundNumber: Int? = null,
    @SerializedName("round_order") val roundOrder: Int? = null,
    @SerializedName("round_id") val roundId: Int? = null,
    @SerializedName("competition_id") val competitionId: Int? = null,
    @SerializedName("competition_name") val competitionName: String? = null,
    @SerializedName("is_top_match_in_countries") val isTopMatchInCountries: List<String>? = null,
    @SerializedName("home_team_penalties") val homeTeamPenalties: Int? = null,
    @SerializedName("away_team_penalties") val awayTeamPenalties: Int? = null,
    @SerializedName("home_team_aggregate_goals") val homeTeamAggregateGoals: Int? = null,
    @SerializedName("away_team_aggregate_goals") val awayTeamAggregateGoals: Int? = null,
    @SerializedName("home_team_guid") val homeTeamGuid: String? = null,
    @SerializedName("away_team_guid") val awayTeamGuid: String? = null,
    @SerializedName("header_type") val headerType: String? = null,
    @SerializedName("overtime_seconds") val overtimeSeconds: Int? = null,
    @SerializedName("last_event_happened_at") val lastEventHappenedAt: Long? = null,
    @SerializedName("hide_penalties_row") val hidePenaltiesRow: Boolean? = null,
    @SerializedName("content_ad") val contentAd: ContentAdDataModel? = null,
) : Parcelable

/**
 * Builds the domain match, taking headerType only as a fallback. The JSON header_type wins
 * whenever it is non-null, so asDomain("x") on a match whose header_type is null gives "x", while
 * a header_type of "y" keeps "y". Most numeric, text and list fields pass through the
 * OrNegativeOne, OrEmpty and booleanOrFalse helpers. Penalties and overtimeSeconds default to 0,
 * hidePenaltiesRow to false and groupText to an empty string. Aggregate goals and
 * lastEventHappenedAt stay nullable.
 */
fun MatchDataModel.asDomain(headerType: String? = null): UniversalDomainModel.Match {
    // The has_match_* keys override the plain has_* ones only when present. With has_match_ticker
    // false and has_ticker true, hasTicker is false; has_ticker counts only when has_match_ticker
    // is null, and a null there becomes false. roundTitle likewise prefers round_title unless it
    // is null, empty or blank, so a round_title of "  " with round "Final" yields "Final".
    // contentAd is mapped only when present and is otherwise null.
    return UniversalDomainModel.Match(
        matchId = matchId.longOrNegativeOne(),
        homeTeamName = team1Name.stringOrEmpty(),
        homeTeamGoals = team1Goals.intOrNegativeOne(),
        homeTeamId = team1Id.intOrNegativeOne(),
        awayTeamId = team2Id.intOrNegativeOne(),
        awayTeamName = team2Name.stringOrEmpty(),
        awayTeamGoals = team2Goals.intOrNegativeOne(),
        status = status.intOrNegativeOne(),
        periodTime = periodTime.longOrNegativeOne(),
        kickOff = kickOff.longOrNegativeOne(),
        winner = winner.intOrNegativeOne(),
        groupNumber = groupNumber.intOrNegativeOne(),
        hasTicker = hasMatchTicker ?: hasTicker.booleanOrFalse(),
        hasLineup = hasMatchLineup ?: hasLineup.booleanOrFalse(),
        hasStats = hasMatchStats ?: hasStats.booleanOrFalse(),
        hasTable = hasMatchTable ?: hasTable.booleanOrFalse(),
        roundTitle = (if (roundTitle.isNullOrBlank().not()) roundTitle else round).stringOrEmpty(),
        roundNumber = roundNumber.intOrNegativeOne(),
        roundOrder = roundOrder.intOrNegativeOne(),
        competitionId = competitionId.intOrNegativeOne(),
        competitionName = competitionName.stringOrEmpty(),
        isTopMatchInCountries = isTopMatchInCountries.listOrEmpty(),
        homeTeamPenalties = homeTeamPenalties ?: 0,
        awayTeamPenalties = awayTeamPenalties ?: 0,
        contentAd = contentAd?.asDomain(),
        roundId = roundId.intOrNegativeOne(),
        homeTeamAggregateGoals = homeTeamAggregateGoals,
        awayTeamAggregateGoals = awayTeamAggregateGoals,
        homeTeamGuid = homeTeamGuid.stringOrEmpty(),
        awayTeamGuid = awayTeamGuid.stringOrEmpty(),
        headerType = this.headerType ?: headerType,
        overtimeSeconds = overtimeSeconds ?: 0,
        lastEventHappenedAt = lastEventHappenedAt,
        hidePenaltiesRow = hidePenaltiesRow ?: false,
        groupText = groupText.orEmpty(),
    )
}
