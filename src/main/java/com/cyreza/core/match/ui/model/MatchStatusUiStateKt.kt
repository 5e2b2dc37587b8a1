/*
 * Maps a domain Match to a MatchStatusUiState by comparing its integer status with the State
 * values. toUiState combines the status checks and getProgress defined below. The states accepted
 * by isRegularTime are a subset of those accepted by isRegularTimeOrPenalties, which are in turn a
 * subset of those accepted by isInPlay. Each of the three sets one display flag. Every function
 * depends only on its arguments and keeps no state between calls.
 */
package com.cyreza.core.match.ui.model

import com.belderex.core.R
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

fun UniversalDomainModel.Match.toUiState(): MatchStatusUiState {
    // A running match without live data shows a placeholder. Otherwise the goals before penalties
    // are shown, so a shootout never changes this score.
    val scoreText = if (status == UniversalDomainModel.Match.Companion.State.RUNNING_WITHOUT_LIVE_DATA.value) {
        "- : -"
    } else {
        "${homeTeamGoalsBeforePenalties} : ${awayTeamGoalsBeforePenalties}"
    }

    // NOT_STARTED uses the Time mode, and CANCELED_BEFORE_GAME and POSTPONED use the emoji chosen
    // further down. Every other status falls to the Status mode.
    val displayMode = when (status) {
        UniversalDomainModel.Match.Companion.State.NOT_STARTED.value -> MatchStatusDisplayMode.Time
        UniversalDomainModel.Match.Companion.State.CANCELED_BEFORE_GAME.value,
        UniversalDomainModel.Match.Companion.State.POSTPONED.value -> MatchStatusDisplayMode.Emoji
        else -> MatchStatusDisplayMode.Status
    }

    val isRegularTime = isRegularTime(status)

    val isRegularTimeOrPenalties = isRegularTimeOrPenalties(status)

    val showCircle = isInPlay(status)

    // -1 means no string resource. ENDED_AFTER_PENALTIES gets the same b0 string as PENALTIES, but
    // only when both penalty counts are 0.
    val subtitleRes: Int = when {
        status == UniversalDomainModel.Match.Companion.State.PENALTIES.value -> R.string.b0
        status == UniversalDomainModel.Match.Companion.State.ENDED_AFTER_EXTRA_TIME.value -> R.string.h0
        status == UniversalDomainModel.Match.Companion.State.CANCELED_DURING_GAME.value -> R.string.d0
        status == UniversalDomainModel.Match.Companion.State.INTERRUPTED.value -> R.string.l0
        status == UniversalDomainModel.Match.Companion.State.ENDED_AFTER_PENALTIES.value &&
                homeTeamPenalties == 0 && awayTeamPenalties == 0 -> R.string.b0
        else -> -1
    }

    // This is the other half of the branch above. For ENDED_AFTER_PENALTIES with penalties 4 and 3
    // this gives "(4:3)", while 0 and 0 leaves it empty and subtitleRes carries b0 instead.
    val penaltiesText = if (
        status == UniversalDomainModel.Match.Companion.State.ENDED_AFTER_PENALTIES.value &&
        (homeTeamPenalties != 0 || awayTeamPenalties != 0)
    ) {
        "($homeTeamPenalties:$awayTeamPenalties)"
    } else ""

    val progress = getProgress(status, minute)

    val emoji = when (status) {
        UniversalDomainModel.Match.Companion.State.POSTPONED.value -> "⚠️"
        UniversalDomainModel.Match.Companion.State.CANCELED_BEFORE_GAME.value -> "❌"
        else -> ""
    }

    // The flags follow the nested checks: a HALF2 match sets both colour flags and the background,
    // PENALTIES sets the subtitle colour and background but not the score colour, and BREAK sets
    // only the background.
    return MatchStatusUiState(
        displayMode = displayMode,
        liveScoreColor = isRegularTime,
        liveSubtitleColor = isRegularTimeOrPenalties,
        score = scoreText,
        liveBackgroundColor = showCircle,
        subtitle = penaltiesText,
        subtitleRes = subtitleRes,
        progress = progress,
        emoji = emoji,
    )
}

// Turns a minute within the current period into a minute of the whole match.
fun Int.addPeriodOffset(status: Int): Int {
    // Each offset is the whole-match minute at which that period starts, so minute 10 of EXTRA1
    // becomes 100. Any other status adds nothing.
    return this + when (status) {
        UniversalDomainModel.Match.Companion.State.HALF1.value -> 0
        UniversalDomainModel.Match.Companion.State.HALF2.value -> 45
        UniversalDomainModel.Match.Companion.State.EXTRA1.value -> 90
        UniversalDomainModel.Match.Companion.State.EXTRA2.value -> 105
        else -> 0
    }
}

/**
 * This is true for the playing periods and for the pauses between them, including INTERRUPTED and
 * the waits before extra time or penalties.
 */
fun isInPlay(status: Int): Boolean = when {
    status == UniversalDomainModel.Match.Companion.State.HALF1.value ||
            status == UniversalDomainModel.Match.Companion.State.HALF2.value ||
            status == UniversalDomainModel.Match.Companion.State.EXTRA1.value ||
            status == UniversalDomainModel.Match.Companion.State.EXTRA2.value ||
            status == UniversalDomainModel.Match.Companion.State.PENALTIES.value ||
            status == UniversalDomainModel.Match.Companion.State.BREAK.value ||
            status == UniversalDomainModel.Match.Companion.State.EXTRA_BREAK.value ||
            status == UniversalDomainModel.Match.Companion.State.INTERRUPTED.value ||
            status == UniversalDomainModel.Match.Companion.State.AWAITING_EXTRA_TIME.value ||
            status == UniversalDomainModel.Match.Companion.State.AWAITING_PENALTIES.value -> true
    else -> false
}

fun isRegularTime(status: Int): Boolean = when {
    status == UniversalDomainModel.Match.Companion.State.HALF1.value ||
            status == UniversalDomainModel.Match.Companion.State.HALF2.value ||
            status == UniversalDomainModel.Match.Companion.State.EXTRA1.value ||
            status == UniversalDomainModel.Match.Companion.State.EXTRA2.value -> true
    else -> false
}

fun isRegularTimeOrPenalties(status: Int): Boolean = when {
    status == UniversalDomainModel.Match.Companion.State.HALF1.value ||
            status == UniversalDomainModel.Match.Companion.State.HALF2.value ||
            status == UniversalDomainModel.Match.Companion.State.EXTRA1.value ||
            status == UniversalDomainModel.Match.Companion.State.EXTRA2.value ||
            status == UniversalDomainModel.Match.Companion.State.PENALTIES.value -> true
    else -> false
}

// Share of the match played: out of 90 minutes in regular time, out of 120 in extra time.
fun getProgress(status: Int, minute: Int): Float {
    // Each period clamps its whole-match minute to that period's range before dividing. HALF2
    // minute 10 gives 55, about 0.61, and EXTRA1 minute 0 is raised to 91, about 0.76. Breaks and
    // waits return fixed fractions, and any other status, finished ones included, returns 0.
    return when (status) {
        UniversalDomainModel.Match.Companion.State.HALF1.value -> minute.addPeriodOffset(status).coerceIn(1, 45) / 90f
        UniversalDomainModel.Match.Companion.State.HALF2.value -> minute.addPeriodOffset(status).coerceIn(46, 99) / 90f
        UniversalDomainModel.Match.Companion.State.EXTRA1.value -> minute.addPeriodOffset(status).coerceIn(91, 105) / 120f
        UniversalDomainModel.Match.Companion.State.EXTRA2.value -> minute.addPeriodOffset(status).coerceIn(106, 120) / 120f
        UniversalDomainModel.Match.Companion.State.BREAK.value -> 0.5f
        UniversalDomainModel.Match.Companion.State.EXTRA_BREAK.value -> 0.875f
        UniversalDomainModel.Match.Companion.State.AWAITING_EXTRA_TIME.value,
        UniversalDomainModel.Match.Companion.State.AWAITING_PENALTIES.value -> 1f
        else -> 0f
    }
}
