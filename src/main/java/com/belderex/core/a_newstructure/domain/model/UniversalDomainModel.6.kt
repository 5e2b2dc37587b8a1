package com.belderex.core.a_newstructure.domain.model

sealed interface UniversalDomainModel {

    data class Match(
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
        val dayTimeStamp: Long,
        val homeTeamPenalties: Int,
        val awayTeamPenalties: Int,
        val contentAd: ContentAd?,
        val roundId: Int?,
        val homeTeamAggregateGoals: Int?,
        val awayTeamAggregateGoals: Int?,
        val homeTeamGuid: String?,
        val awayTeamGuid: String?,
        val uid: String?,
        val headerType: String?,
        val groupText: String,
        val overtimeSeconds: Int,
        val lastEventHappenedAt: Long?,
        val hidePenaltiesRow: Boolean,
    ) : UniversalDomainModel {
        companion object {
            /**
             * Declaration order does not follow the numeric codes, so ordinal and entries order
             * say nothing about value; store and compare states by value, never by ordinal.
             */
            enum class State(val value: Int) {

                NOT_STARTED(0),
                RUNNING_WITHOUT_LIVE_DATA(1),

                POSTPONED(60),
                CANCELED_BEFORE_GAME(70),

                // finished statuses
                ENDED(100),
                ENDED_AFTER_EXTRA_TIME(110),
                ENDED_AFTER_PENALTIES(120),

                /**
                 * These in-play codes (6 to 90) are declared after the finished ones but sit below
                 * them numerically. Only the three finished states have a value of 100 or more.
                 */
                HALF1(6),
                BREAK(31),
                HALF2(7),
                AWAITING_EXTRA_TIME(32),
                EXTRA1(41),
                EXTRA_BREAK(33),
                EXTRA2(42),
                AWAITING_PENALTIES(34),
                PENALTIES(50),
                INTERRUPTED(80),
                CANCELED_DURING_GAME(90),
            }

        }

    }
}
