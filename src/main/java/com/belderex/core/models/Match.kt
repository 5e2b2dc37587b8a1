/*
 * Match is the Gson and Parcelable form of one match, with defaults so missing JSON keys still
 * parse. The minute getter counts whole minutes since periodTime at call time, so it changes
 * between reads and is left out of the parcel. isRunning and formatMinute both interpret the
 * numeric status through the State codes in the companion.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.belderex.core.currentEpochSeconds
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One match of the old lists and of the match details route (keys agreed in devlog/match-json.md,
 * the same as MatchDataModel's). kickOffTime is epoch seconds, periodTime the epoch second the
 * current period started.
 */
@Parcelize
data class Match(
    @SerializedName("match_id") val matchId: Long = 0L,
    @SerializedName("team1_id") val homeTeamId: Int = 0,
    @SerializedName("team1_name") val homeTeamName: String = "",
    @SerializedName("team1_goals") val homeTeamGoals: Int = 0,
    @SerializedName("team2_id") val awayTeamId: Int = 0,
    @SerializedName("team2_name") val awayTeamName: String = "",
    @SerializedName("team2_goals") val awayTeamGoals: Int = 0,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("period_time") val periodTime: Long = 0L,
    @SerializedName("kick_off") val kickOffTime: Long? = null,
    @SerializedName("winner") val winner: Int = 0,
    @SerializedName("group_number") val groupNumber: Int? = null,
    @SerializedName("group_text") val groupText: String? = null,
    @SerializedName("has_ticker") val hasTicker: Boolean = false,
    @SerializedName("has_lineup") val hasLineup: Boolean = false,
    @SerializedName("has_stats") val hasStats: Boolean = false,
    @SerializedName("has_table") val hasTable: Boolean = false,
    @SerializedName("round_title") val roundTitle: String? = null,
    @SerializedName("round_number") val roundNumber: Int? = null,
    @SerializedName("round_order") val roundOrder: Int? = null,
    @SerializedName("round_id") val roundId: Int? = null,
    @SerializedName("competition_id") val competitionId: Int? = null,
    @SerializedName("competition_name") val competitionName: String? = null,
    @SerializedName("is_top_match_in_countries") val isTopMatchInCountries: List<String>? = null,
    @SerializedName("home_team_penalties") val homeTeamPenalties: Int = 0,
    @SerializedName("away_team_penalties") val awayTeamPenalties: Int = 0,
    @SerializedName("home_team_aggregate_goals") val homeTeamAggregateGoals: Int? = null,
    @SerializedName("away_team_aggregate_goals") val awayTeamAggregateGoals: Int? = null,
    @SerializedName("home_team_guid") val homeTeamGuid: String? = null,
    @SerializedName("away_team_guid") val awayTeamGuid: String? = null,
    @SerializedName("header_type") val headerType: String? = null,
    @SerializedName("overtime_seconds") val overtimeSeconds: Int = 0,
    @SerializedName("last_event_happened_at") val lastEventHappenedAt: Long? = null,
    @SerializedName("hide_penalties_row") val hidePenaltiesRow: Boolean = false,
    @SerializedName("content_ad") val contentAd: CyreZaContentAd? = null,
) : Parcelable {

    // Minutes passed since the start of the current period
    @IgnoredOnParcel
    val minute: Int
        get() = ((currentEpochSeconds() - periodTime) / 60).toInt()

    /**
     * Same rule as UniversalDomainModel.Match.isRunning: every status not listed counts as running.
     */
    fun isRunning(): Boolean {
        // Anything not listed counts as running, e.g. HALF1 6, BREAK 31, INTERRUPTED 80 or an
        // unknown 999; code 1 is listed and is not running.
        return !(status == State.NOT_STARTED.value ||
                status == State.POSTPONED.value ||
                status == State.CANCELED_BEFORE_GAME.value ||
                status == State.CANCELED_DURING_GAME.value ||
                status == State.ENDED.value ||
                status == State.ENDED_AFTER_EXTRA_TIME.value ||
                status == State.ENDED_AFTER_PENALTIES.value ||
                status == State.RUNNING_WITHOUT_LIVE_DATA.value)
    }

    // Nesting puts State and formatMinute at Match.Companion, with no Match instance needed.
    companion object {
        /**
         * The same codes as UniversalDomainModel.Match.Companion.State.
         */
        enum class State(val value: Int) {
            /**
             * Compared by value, never by ordinal: reordering entries is harmless, changing a
             * number breaks matching with the status field.
             */
            NOT_STARTED(0),
            RUNNING_WITHOUT_LIVE_DATA(1),
            POSTPONED(60),
            CANCELED_BEFORE_GAME(70),
            ENDED(100),
            ENDED_AFTER_EXTRA_TIME(110),
            ENDED_AFTER_PENALTIES(120),
            /**
             * HALF1, HALF2, EXTRA1 and EXTRA2 are the only codes formatMinute turns into a minute.
             */
            HALF1(6),
            /**
             * Breaks and waits (31 to 34) count as running but format as an empty string.
             */
            BREAK(31),
            HALF2(7),
            AWAITING_EXTRA_TIME(32),
            EXTRA1(41),
            EXTRA_BREAK(33),
            EXTRA2(42),
            AWAITING_PENALTIES(34),
            PENALTIES(50),
            /**
             * INTERRUPTED counts as running; CANCELED_DURING_GAME does not.
             */
            INTERRUPTED(80),
            CANCELED_DURING_GAME(90),
        }

        /**
         * The minute as the score box shows it, e.g. 23 in HALF1 gives "23'", 47 in HALF1 gives
         * "45+2'". A status without a running period gives "".
         */
        fun formatMinute(minute: Int, half: Int): String {
            // half takes a status code: passing 1 or 2 falls to else and yields "".
            val (start, end) = when (half) {
                State.HALF1.value -> 1 to 45
                State.HALF2.value -> 46 to 90
                State.EXTRA1.value -> 91 to 105
                State.EXTRA2.value -> 106 to 120
                else -> return ""
            }
            // Early values are clamped up: minute 40 in HALF2 shows "46'", a negative minute shows
            // the period's first minute.
            val shown = maxOf(start, minute)
            // Past the period's end it shows stoppage: 93 in HALF2 gives "90+3'", 120 in EXTRA2
            // gives "120'".
            return if (shown > end) "$end+${shown - end}'" else "$shown'"
        }
    }
}
