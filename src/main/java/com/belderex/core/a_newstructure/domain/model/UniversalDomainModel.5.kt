package com.belderex.core.a_newstructure.domain.model

import com.belderex.core.currentEpochSeconds
import kotlin.math.max

sealed interface UniversalDomainModel {

    class Match(
        val matchId: Long,

        val homeTeamName: String,
        val homeTeamGoals: Int,
        val homeTeamId: Int,

        val awayTeamId: Int,
        val awayTeamName: String,
        val awayTeamGoals: Int,

        val status: Int,
        val periodTime: Long,
        val kickOff: Long,
        val winner: Int,
        val groupNumber: Int,
        val hasTicker: Boolean,
        val hasLineup: Boolean,
        val hasStats: Boolean,
        val hasTable: Boolean,
        val roundTitle: String,
        val roundNumber: Int,
        val roundOrder: Int,
        val competitionId: Int,
        val competitionName: String,
        val isTopMatchInCountries: List<String>,
        val dayTimeStamp: Long = 0L,
        val homeTeamPenalties: Int,
        val awayTeamPenalties: Int,
        val contentAd: ContentAd? = null,
        val roundId: Int? = null,
        val homeTeamAggregateGoals: Int? = null,
        val awayTeamAggregateGoals: Int? = null,
        val homeTeamGuid: String? = null,
        val awayTeamGuid: String? = null,
        override val uid: String? = null,
        val headerType: String?,
        val groupText: String,
        val overtimeSeconds: Int = 0,
        val lastEventHappenedAt: Long? = null,
        val hidePenaltiesRow: Boolean = false
    ) : UniversalDomainModel {

        /**
         * Any status not listed here counts as running, including values with no matching State.
         */
        fun isRunning(): Boolean {
            return !(status == State.NOT_STARTED.value ||
                     status == State.POSTPONED.value ||
                     status == State.CANCELED_BEFORE_GAME.value ||
                     status == State.CANCELED_DURING_GAME.value ||
                     status == State.ENDED.value ||
                     status == State.ENDED_AFTER_EXTRA_TIME.value ||
                     status == State.ENDED_AFTER_PENALTIES.value ||
                     status == State.RUNNING_WITHOUT_LIVE_DATA.value)
        }

        /**
         * Same as the home side: total goals minus penalties, never below 0.
         */
        val awayTeamGoalsBeforePenalties: Int
            get() {
                val goals = this.awayTeamGoals - this.awayTeamPenalties
                return goals.coerceAtLeast(0)
            }

        /**
         * Keeps the minute inside the regular range of the current period, e.g. 50 in HALF1
         * becomes 45. Any other status gives 0.
         */
        fun getClampedMinute(): Int {
            return when (status) {
                State.HALF1.value -> this.minute.coerceIn(1..45)
                State.HALF2.value -> this.minute.coerceIn(46..90)
                State.EXTRA1.value -> this.minute.coerceIn(91..105)
                State.EXTRA2.value -> this.minute.coerceIn(106..120)
                else -> 0
            }
        }

        /**
         * Subtracts the shootout count from the total, e.g. 4 goals with 3 penalties gives 1;
         * clamped so it is never negative.
         */
        val homeTeamGoalsBeforePenalties: Int
            get() {
                val goals = this.homeTeamGoals - this.homeTeamPenalties
                return goals.coerceAtLeast(0)
            }

        // Minutes passed since the start of the current period
        val minute: Int
            get() {
                // Integer division drops partial minutes, e.g. 150 seconds gives 2. A periodTime
                // in the future gives a negative value.
                val passedMinutes = (currentEpochSeconds() - periodTime) / 60
                return passedMinutes.toInt()
            }

        /**
         * Only a lower bound per period, so added time shows, e.g. 48 in HALF1 stays 48. Any other
         * status gives 0.
         */
        fun minute(minute: Int, status: Int): Int {
            return when (status) {
                State.HALF1.value -> max(1, minute)
                State.HALF2.value -> max(46, minute)
                State.EXTRA1.value -> max(91, minute)
                State.EXTRA2.value -> max(106, minute)
                else -> 0
            }
        }

        /**
         * hidePenaltiesRow hides the row even during or after a shootout.
         */
        val showPenalties: Boolean
            get() = (status == State.PENALTIES.value || status == State.ENDED_AFTER_PENALTIES.value) &&
                    !hidePenaltiesRow
    }

    data class LineupPlayer(
        val id: Long,
        val name: String,
        val scored: Int = 0,
        val shirtNumber: Int,
        val position: Int,
        val isSubstitution: Boolean,
        val isCaptain: Boolean? = null,
        val substitution: GameSubstitution? = null,
        val cardType: Int,
        val cardTypeV2: Int,
        val scoredOwnGoal: Int,
        val providerPlayerId: String? = null,
        override val uid: String? = null
    ) : UniversalDomainModel
}
