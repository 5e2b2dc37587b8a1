/*
 * Enumerates a match's phases: regular time, extra time, penalty shootout, plus cancelled,
 * interrupted and rescheduled states.
 */
package com.belderex.ui.match

enum class MatchState {
    NOT_SCHEDULED,
    PRE_MATCH,
    FIRST_SECOND_HALF,
    HALFTIME,
    ENDED_MATCH,
    AWAITING_EXTRA_TIME,
    EXTRA_TIME,
    HALFTIME_EXTRA_TIME,
    ENDED_AFTER_EXTRA_TIME,
    AWAITING_PENALTY_SHOOTOUT,
    PENALTY_SHOOTOUT,
    AFTER_PENALTY_SHOOTOUT,
    CANCELLED,
    ABANDONED,
    INTERRUPTED,
    POSTPONED,
    REARRANGED
}
