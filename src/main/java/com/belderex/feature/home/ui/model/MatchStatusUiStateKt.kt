/*
 * Derives a match's status display state from its status code, scores, penalty scores and minute.
 * toMatchStatusUiState picks the display mode, score text, subtitle or subtitle resource and
 * emoji. It takes its colour flags from the three status predicates and its bar fill from
 * getProgressFraction, which uses adjustMinute to add the period's start offset to the minute.
 */
package com.belderex.feature.home.ui.model

import com.belderex.core.R
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

/**
 * Adds the start offset of the period named by the status code, and nothing for any other code;
 * e.g. 10 during HALF2 gives 55.
 */
fun Int.adjustMinute(status: Int) = this + when (status) {
    UniversalDomainModel.Match.Companion.State.HALF1.code -> 0
    UniversalDomainModel.Match.Companion.State.HALF2.code -> 45
    UniversalDomainModel.Match.Companion.State.EXTRA1.code -> 90
    UniversalDomainModel.Match.Companion.State.EXTRA2.code -> 105
    else -> 0
}

fun UniversalDomainModel.Match.toMatchStatusUiState(
): MatchStatusUiState {
    // Only RUNNING_WITHOUT_LIVE_DATA hides the scores; every other status, including not started,
    // shows them as "home : away".
    val score = if (status == UniversalDomainModel.Match.Companion.State.RUNNING_WITHOUT_LIVE_DATA.code) "- : -"
    else "${homeScore} : ${awayScore}"

    // Cancelled-before-game and postponed matches show the emoji chosen below instead of a time or
    // status.
    val displayMode = when (status) {
        UniversalDomainModel.Match.Companion.State.NOT_STARTED.code -> MatchStatusDisplayMode.Time
        UniversalDomainModel.Match.Companion.State.CANCELED_BEFORE_GAME.code, UniversalDomainModel.Match.Companion.State.POSTPONED.code -> MatchStatusDisplayMode.Emoji
        else -> MatchStatusDisplayMode.Status
    }

    // Score colour follows only the four running-clock periods, subtitle colour adds penalties,
    // and background also adds breaks, interruptions and awaiting states.
    val liveScoreColor = isRunningClock(status)
    val liveSubtitleColor = isRunningClockOrPenalties(status)
    val liveBackgroundColor = isOngoing(status)

    // -1 means no resource; ENDED_AFTER_PENALTIES uses the penalties resource only when both
    // penalty scores are 0, otherwise the literal subtitle below shows them.
    val subtitleRes = when (status) {
        UniversalDomainModel.Match.Companion.State.PENALTIES.code -> R.string.match_status_penalties
        UniversalDomainModel.Match.Companion.State.ENDED_AFTER_EXTRA_TIME.code -> R.string.match_status_after_extra_time
        UniversalDomainModel.Match.Companion.State.CANCELED_DURING_GAME.code -> R.string.match_status_canceled
        UniversalDomainModel.Match.Companion.State.INTERRUPTED.code -> R.string.match_status_interrupted
        UniversalDomainModel.Match.Companion.State.ENDED_AFTER_PENALTIES.code -> if (homePenaltyScore == 0 && awayPenaltyScore == 0) R.string.match_status_penalties else -1
        else -> -1
    }

    // Non-empty only for ENDED_AFTER_PENALTIES with a non-zero penalty score, e.g. 4 and 3 give
    // "(4:3)", so at most one of subtitle and subtitleRes is set.
    val subtitle = if (status == UniversalDomainModel.Match.Companion.State.ENDED_AFTER_PENALTIES.code &&
        !(homePenaltyScore == 0 && awayPenaltyScore == 0)
    ) {
        "(${homePenaltyScore}:${awayPenaltyScore})"
    } else ""

    val progress =
        getProgressFraction(status, minute)
    // Only the two statuses that select the Emoji display mode get a non-empty emoji.
    val emoji = when (status) {
        UniversalDomainModel.Match.Companion.State.POSTPONED.code -> "\u26a0\ufe0f"
        UniversalDomainModel.Match.Companion.State.CANCELED_BEFORE_GAME.code -> "\u274c"
        else -> ""
    }

    return MatchStatusUiState(
        displayMode = displayMode,
        liveScoreColor = liveScoreColor,
        liveSubtitleColor = liveSubtitleColor,
        score = score,
        liveBackgroundColor = liveBackgroundColor,
        subtitle = subtitle,
        subtitleRes = subtitleRes,
        progress = progress,
        emoji = emoji
    )
}

/**
 * True for every in-play state, including breaks, interruptions and waits before extra time or
 * penalties; drives the live background.
 */
fun isOngoing(status: Int): Boolean = when (status) {
    UniversalDomainModel.Match.Companion.State.HALF1.code,
    UniversalDomainModel.Match.Companion.State.HALF2.code,
    UniversalDomainModel.Match.Companion.State.EXTRA1.code,
    UniversalDomainModel.Match.Companion.State.EXTRA2.code,
    UniversalDomainModel.Match.Companion.State.PENALTIES.code,
    UniversalDomainModel.Match.Companion.State.BREAK.code,
    UniversalDomainModel.Match.Companion.State.EXTRA_BREAK.code,
    UniversalDomainModel.Match.Companion.State.INTERRUPTED.code,
    UniversalDomainModel.Match.Companion.State.AWAITING_EXTRA_TIME.code,
    UniversalDomainModel.Match.Companion.State.AWAITING_PENALTIES.code,
    -> true

    else -> false
}

/**
 * Covers only the four periods in which the clock runs.
 */
fun isRunningClock(status: Int): Boolean = when (status) {
    UniversalDomainModel.Match.Companion.State.HALF1.code,
    UniversalDomainModel.Match.Companion.State.HALF2.code,
    UniversalDomainModel.Match.Companion.State.EXTRA1.code,
    UniversalDomainModel.Match.Companion.State.EXTRA2.code,
    -> true

    else -> false
}

fun isRunningClockOrPenalties(status: Int): Boolean = when (status) {
    UniversalDomainModel.Match.Companion.State.HALF1.code,
    UniversalDomainModel.Match.Companion.State.HALF2.code,
    UniversalDomainModel.Match.Companion.State.EXTRA1.code,
    UniversalDomainModel.Match.Companion.State.EXTRA2.code,
    UniversalDomainModel.Match.Companion.State.PENALTIES.code,
    -> true

    else -> false
}

/**
 * Regular time is a fraction of 90 and extra time a fraction of 120, taken after adjustMinute and
 * clamping to the period's minute range; e.g. minute 30 in HALF1 gives 30/90 ≈ 0.33, minute 0 is
 * raised to 1, and minute 5 in EXTRA1 gives 95/120 ≈ 0.79.
 */
fun getProgressFraction(status: Int, minute: Int): Float {
    return when (status) {
        UniversalDomainModel.Match.Companion.State.HALF1.code -> minute.adjustMinute(status)
            .coerceIn(1, 45) / 90f

        UniversalDomainModel.Match.Companion.State.HALF2.code -> minute.adjustMinute(status)
            .coerceIn(46, 99) / 90f

        UniversalDomainModel.Match.Companion.State.EXTRA1.code -> minute.adjustMinute(status)
            .coerceIn(91, 105) / 120f

        UniversalDomainModel.Match.Companion.State.EXTRA2.code -> minute.adjustMinute(status)
            .coerceIn(106, 120) / 120f

        // A break holds the bar at half of regular time, and an extra break at 105/120 = 0.875,
        // the end of the first extra period.
        UniversalDomainModel.Match.Companion.State.BREAK.code -> 0.5f
        UniversalDomainModel.Match.Companion.State.EXTRA_BREAK.code -> 0.875f
        // Waiting for extra time or penalties shows a full bar; any other status, including
        // penalties and ended matches, shows none.
        UniversalDomainModel.Match.Companion.State.AWAITING_EXTRA_TIME.code,
        UniversalDomainModel.Match.Companion.State.AWAITING_PENALTIES.code,
        -> 1.0f

        else -> 0f
    }
}
