/*
 * Turns a match from either of two models, UniversalDomainModel.Match or Match, into the display
 * data for a score box. A state mapper folds the raw status code into a MatchState.
 * getScoreBoxInfo then switches on that state to fill a MatchStatusInfo with score text, theme
 * colors, progress bar width, labels and aggregate text. Bar progress comes from periodTime when
 * it is nonzero, otherwise from the reported minute clamped to the current period. Most functions
 * come in pairs with the same logic for the two models, differing in whether missing values are
 * null or -1. The @Composable ones read string resources and theme colors, so they can only be
 * called during composition.
 */
package com.belderex.ui.match

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belderex.core.R
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.base.util.CompetitionUtils
import com.belderex.core.models.Match
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlin.math.max
import kotlin.math.min

/**
 * Returns the two-legged aggregate line for the domain model, formatted through the
 * aggregate_score resource with home goals first and away goals second, or an empty string when
 * there is no aggregate.
 */
@Composable
fun UniversalDomainModel.Match.getAggregateText(): String {
    // Both sides must be present; if only one aggregate value is known, the result is the empty
    // string, not a half-filled score.
    return if (this.homeTeamAggregateGoals != null && this.awayTeamAggregateGoals != null) {
        stringResource(
            R.string.aggregate_score,
            this.homeTeamAggregateGoals.toString(),
            this.awayTeamAggregateGoals.toString()
        )
    } else ""
}

/**
 * Same aggregate formatting as the domain-model version, for the Match model; it is called from
 * every branch of Match.getScoreBoxInfo that sets aggregateText.
 */
@Composable
fun Match.getAggregateText(): String {
    return if (this.homeTeamAggregateGoals != null && this.awayTeamAggregateGoals != null) {
        stringResource(
            R.string.aggregate_score,
            this.homeTeamAggregateGoals.toString(),
            this.awayTeamAggregateGoals.toString()
        )
    } else ""
}

// Share of the match played: regular time is measured against 90 minutes, extra time against 120.
fun UniversalDomainModel.Match.getMatchProgress(): Float {
    // A zero periodTime selects the minute-based branch below; any other value goes through
    // CompetitionUtils.getElapsedMinute with the first and last minute of the current period.
    return if (this.periodTime != 0L) {
        when (this.status) {
            // Each period passes its own minute bounds, and the result is divided by the length of
            // the whole phase: 90 for regular time, 120 for extra time.
            Match.Companion.State.HALF1.value -> CompetitionUtils.getElapsedMinute(this.periodTime, 1, 45) / 90f
            Match.Companion.State.HALF2.value -> CompetitionUtils.getElapsedMinute(this.periodTime, 46, 99) / 90f
            Match.Companion.State.EXTRA1.value -> CompetitionUtils.getElapsedMinute(this.periodTime, 91, 105) / 120f
            Match.Companion.State.EXTRA2.value -> CompetitionUtils.getElapsedMinute(this.periodTime, 106, 120) / 120f
            else -> 0f
        }
    } else {
        // Statuses other than the four playing periods, such as breaks or finished matches, give 0
        // here; the score box sets fixed bar widths for those states instead.
        when (this.status) {
            // The reported minute is clamped into the period first, then divided. For example,
            // minute 0 in HALF1 becomes 1, giving about 0.011, and minute 50 in HALF1 is capped at
            // 45, giving 0.5.
            Match.Companion.State.HALF1.value -> min(max(1, this.minute), 45) / 90f
            // Stoppage time cannot push the bar past full: minute 95 in HALF2 is capped at 90,
            // giving 1.0.
            Match.Companion.State.HALF2.value -> min(max(46, this.minute), 90) / 90f
            // Extra time starts well along the bar because it is measured against 120. Minute 91
            // gives about 0.758, and minute 100 gives about 0.833.
            Match.Companion.State.EXTRA1.value -> min(max(91, this.minute), 105) / 120f
            Match.Companion.State.EXTRA2.value -> min(max(106, this.minute), 120) / 120f
            else -> 0f
        }
    }
}

/**
 * Same progress calculation as getMatchProgress, for the Match model; Match.getScoreBoxInfo uses
 * it for the live states.
 */
fun Match.getMatchProgressFromMatch(): Float {
    return if (this.periodTime != 0L) {
        when (this.status) {
            Match.Companion.State.HALF1.value -> CompetitionUtils.getElapsedMinute(this.periodTime, 1, 45) / 90f
            Match.Companion.State.HALF2.value -> CompetitionUtils.getElapsedMinute(this.periodTime, 46, 99) / 90f
            Match.Companion.State.EXTRA1.value -> CompetitionUtils.getElapsedMinute(this.periodTime, 91, 105) / 120f
            Match.Companion.State.EXTRA2.value -> CompetitionUtils.getElapsedMinute(this.periodTime, 106, 120) / 120f
            else -> 0f
        }
    } else {
        when (this.status) {
            Match.Companion.State.HALF1.value -> min(max(1, this.minute), 45) / 90f
            Match.Companion.State.HALF2.value -> min(max(46, this.minute), 90) / 90f
            Match.Companion.State.EXTRA1.value -> min(max(91, this.minute), 105) / 120f
            Match.Companion.State.EXTRA2.value -> min(max(106, this.minute), 120) / 120f
            else -> 0f
        }
    }
}

/**
 * Builds the score box content for each MatchState of the domain model. Live states use the
 * primary text color and set isLive. Break and waiting states use fixed bar widths and a label
 * above the bar. Finished states switch to the card background. Any field a branch leaves out
 * takes the MatchStatusInfo default.
 */
@Composable
fun UniversalDomainModel.Match.getScoreBoxInfo(): MatchStatusInfo = when (this.getMatchState()) {
    // With no recognised status there is no score to show, so a dash placeholder stands in for it.
    MatchState.NOT_SCHEDULED -> MatchStatusInfo(
        text = "- : -",
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.cardBackground,
        aggregateText = this.getAggregateText()
    )

    // This branch sets only isPreMatch, so unlike REARRANGED it carries no aggregate text.
    MatchState.PRE_MATCH -> MatchStatusInfo(
        isPreMatch = true
    )

    // One of only two branches that set isLive, and the bar width follows the match clock through
    // getMatchProgress.
    MatchState.FIRST_SECOND_HALF -> MatchStatusInfo(
        text = this.getScoreText(),
        textColor = CyreZaTheme.colors.primary,
        boxBackground = CyreZaTheme.colors.surfaceVariant,
        animatedBarWidth = this.getMatchProgress(),
        aggregateText = this.getAggregateText(),
        isLive = true
    )

    // 0.5 is the point where 45 of 90 minutes have been played, which matches where the first
    // half's progress ends.
    MatchState.HALFTIME -> MatchStatusInfo(
        text = this.getScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.surfaceVariant,
        animatedBarWidth = 0.5f,
        aboveBarText = stringResource(R.string.match_state_halftime),
        aggregateText = this.getAggregateText()
    )

    MatchState.ENDED_MATCH -> MatchStatusInfo(
        text = this.getScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.cardBackground,
        aggregateText = this.getAggregateText()
    )

    // A full bar marks regular time as done while the match waits for extra time.
    MatchState.AWAITING_EXTRA_TIME -> MatchStatusInfo(
        text = this.getScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.surfaceVariant,
        animatedBarWidth = 1f,
        aboveBarText = stringResource(R.string.match_state_awaiting_extra_time),
        aggregateText = this.getAggregateText()
    )

    // Extra time is live like regular time, and its bar keeps rising from about 0.758 toward 1.0
    // on the 120-minute scale.
    MatchState.EXTRA_TIME -> MatchStatusInfo(
        text = this.getScoreText(),
        textColor = CyreZaTheme.colors.primary,
        boxBackground = CyreZaTheme.colors.surfaceVariant,
        animatedBarWidth = this.getMatchProgress(),
        aggregateText = this.getAggregateText(),
        isLive = true
    )

    // A fixed 0.85 parks the bar near the end of the first extra period, since that period ends at
    // 105 of 120, which is 0.875.
    MatchState.HALFTIME_EXTRA_TIME -> MatchStatusInfo(
        text = this.getScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.surfaceVariant,
        animatedBarWidth = 0.85f,
        aboveBarText = stringResource(R.string.match_state_halftime_extra_time),
        aggregateText = this.getAggregateText()
    )

    // No animatedBarWidth is set, so the bar takes the MatchStatusInfo default once the match is
    // over.
    MatchState.ENDED_AFTER_EXTRA_TIME -> MatchStatusInfo(
        text = this.getScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.cardBackground,
        subText = stringResource(R.string.match_state_after_extra_time_sub),
        aboveBarText = stringResource(R.string.match_state_ended_after_extra_time),
        aggregateText = this.getAggregateText()
    )

    // Like AWAITING_EXTRA_TIME, a full bar shows that open play is over before the shootout.
    MatchState.AWAITING_PENALTY_SHOOTOUT -> MatchStatusInfo(
        text = this.getScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.surfaceVariant,
        animatedBarWidth = 1f,
        aboveBarText = stringResource(R.string.match_state_penalty_shootout),
        aggregateText = this.getAggregateText()
    )

    // The shootout, ABANDONED and INTERRUPTED are the only states that set animatedSubText.
    MatchState.PENALTY_SHOOTOUT -> MatchStatusInfo(
        text = this.getScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.surfaceVariant,
        subText = stringResource(R.string.match_state_penalties_sub),
        aboveBarText = stringResource(R.string.match_state_penalty_shootout),
        aggregateText = this.getAggregateText(),
        animatedSubText = true
    )

    // In this model -1 marks unknown penalties. With 4 and 3 the sub text reads "(4:3)"; if either
    // side is -1, the generic penalties label is used instead.
    MatchState.AFTER_PENALTY_SHOOTOUT -> MatchStatusInfo(
        text = this.getScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.cardBackground,
        subText = if (homeTeamPenalties != -1 && awayTeamPenalties != -1) "(${homeTeamPenalties}:${awayTeamPenalties})" else stringResource(
            R.string.match_state_penalties_sub
        ),
        aggregateText = this.getAggregateText()
    )

    // A symbol replaces the score, and no colors are set, so both come from the defaults.
    MatchState.CANCELLED -> MatchStatusInfo(
        text = "❌",
        aboveBarText = stringResource(R.string.match_state_cancelled),
        aggregateText = this.getAggregateText()
    )

    // The score reached before play stopped stays visible, on the finished-match card background.
    MatchState.ABANDONED -> MatchStatusInfo(
        text = this.getScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.cardBackground,
        subText = stringResource(R.string.match_state_abandoned_sub),
        aboveBarText = stringResource(R.string.match_state_abandoned),
        aggregateText = this.getAggregateText(),
        animatedSubText = true
    )

    MatchState.INTERRUPTED -> MatchStatusInfo(
        text = this.getScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.surfaceVariant,
        subText = stringResource(R.string.match_state_interrupted_sub),
        aboveBarText = stringResource(R.string.match_state_interrupted),
        aggregateText = this.getAggregateText(),
        animatedSubText = true
    )

    MatchState.POSTPONED -> MatchStatusInfo(
        text = "\u26a0\ufe0f",
        aboveBarText = stringResource(R.string.match_state_postponed),
        aggregateText = this.getAggregateText()
    )

    // A postponed match that already has a new kickoff is shown like an upcoming one, but unlike
    // PRE_MATCH it keeps the aggregate text.
    MatchState.REARRANGED -> MatchStatusInfo(
        isPreMatch = true,
        aggregateText = this.getAggregateText()
    )
}

/**
 * Same state-to-box mapping as the domain-model version, for the Match model; it uses
 * getParsedScoreText for the score and getMatchProgressFromMatch for the bar.
 */
@Composable
fun Match.getScoreBoxInfo(): MatchStatusInfo = when (this.getMatchStateFromMatch()) {
    MatchState.NOT_SCHEDULED -> MatchStatusInfo(
        text = "- : -",
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.cardBackground,
        aggregateText = this.getAggregateText()
    )

    MatchState.PRE_MATCH -> MatchStatusInfo(
        isPreMatch = true
    )

    MatchState.FIRST_SECOND_HALF -> MatchStatusInfo(
        text = this.getParsedScoreText(),
        textColor = CyreZaTheme.colors.primary,
        boxBackground = CyreZaTheme.colors.surfaceVariant,
        animatedBarWidth = this.getMatchProgressFromMatch(),
        aggregateText = this.getAggregateText(),
        isLive = true
    )

    MatchState.HALFTIME -> MatchStatusInfo(
        text = this.getParsedScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.surfaceVariant,
        animatedBarWidth = 0.5f,
        aboveBarText = stringResource(R.string.match_state_halftime),
        aggregateText = this.getAggregateText()
    )

    MatchState.ENDED_MATCH -> MatchStatusInfo(
        text = this.getParsedScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.cardBackground,
        aggregateText = this.getAggregateText()
    )

    MatchState.AWAITING_EXTRA_TIME -> MatchStatusInfo(
        text = this.getParsedScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.surfaceVariant,
        animatedBarWidth = 1f,
        aboveBarText = stringResource(R.string.match_state_awaiting_extra_time),
        aggregateText = this.getAggregateText()
    )

    MatchState.EXTRA_TIME -> MatchStatusInfo(
        text = this.getParsedScoreText(),
        textColor = CyreZaTheme.colors.primary,
        boxBackground = CyreZaTheme.colors.surfaceVariant,
        animatedBarWidth = this.getMatchProgressFromMatch(),
        aggregateText = this.getAggregateText(),
        isLive = true
    )

    MatchState.HALFTIME_EXTRA_TIME -> MatchStatusInfo(
        text = this.getParsedScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.surfaceVariant,
        animatedBarWidth = 0.85f,
        aboveBarText = stringResource(R.string.match_state_halftime_extra_time),
        aggregateText = this.getAggregateText()
    )

    MatchState.ENDED_AFTER_EXTRA_TIME -> MatchStatusInfo(
        text = this.getParsedScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.cardBackground,
        subText = stringResource(R.string.match_state_after_extra_time_sub),
        aboveBarText = stringResource(R.string.match_state_ended_after_extra_time),
        aggregateText = this.getAggregateText()
    )

    MatchState.AWAITING_PENALTY_SHOOTOUT -> MatchStatusInfo(
        text = this.getParsedScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.surfaceVariant,
        animatedBarWidth = 1f,
        aboveBarText = stringResource(R.string.match_state_penalty_shootout),
        aggregateText = this.getAggregateText()
    )

    MatchState.PENALTY_SHOOTOUT -> MatchStatusInfo(
        text = this.getParsedScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.surfaceVariant,
        subText = stringResource(R.string.match_state_penalties_sub),
        aboveBarText = stringResource(R.string.match_state_penalty_shootout),
        aggregateText = this.getAggregateText(),
        animatedSubText = true
    )

    // Here missing penalties are null rather than -1, and either null falls back to the generic
    // penalties label.
    MatchState.AFTER_PENALTY_SHOOTOUT -> MatchStatusInfo(
        text = this.getParsedScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.cardBackground,
        subText = if (this.homeTeamPenalties != null && this.awayTeamPenalties != null) "(${homeTeamPenalties}:${awayTeamPenalties})" else stringResource(
            R.string.match_state_penalties_sub
        ),
        aggregateText = this.getAggregateText()
    )

    MatchState.CANCELLED -> MatchStatusInfo(
        text = "❌",
        aboveBarText = stringResource(R.string.match_state_cancelled),
        aggregateText = this.getAggregateText()
    )

    MatchState.ABANDONED -> MatchStatusInfo(
        text = this.getParsedScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.cardBackground,
        subText = stringResource(R.string.match_state_abandoned_sub),
        aboveBarText = stringResource(R.string.match_state_abandoned),
        aggregateText = this.getAggregateText(),
        animatedSubText = true
    )

    MatchState.INTERRUPTED -> MatchStatusInfo(
        text = this.getParsedScoreText(),
        textColor = CyreZaTheme.colors.textPrimary,
        boxBackground = CyreZaTheme.colors.surfaceVariant,
        subText = stringResource(R.string.match_state_interrupted_sub),
        aboveBarText = stringResource(R.string.match_state_interrupted),
        aggregateText = this.getAggregateText(),
        animatedSubText = true
    )

    MatchState.POSTPONED -> MatchStatusInfo(
        text = "\u26a0\ufe0f",
        aboveBarText = stringResource(R.string.match_state_postponed),
        aggregateText = this.getAggregateText()
    )

    MatchState.REARRANGED -> MatchStatusInfo(
        isPreMatch = true,
        aggregateText = this.getAggregateText()
    )
}

// Score without the goals scored in the penalty shootout.
fun UniversalDomainModel.Match.getScoreText(): String {
    // Penalties are subtracted from goals here, with the -1 marker counting as 0. For example, 5
    // home goals including 4 shootout goals display as 1.
    return "${this.homeTeamGoals - this.homeTeamPenalties.coerceAtLeast(0)} : ${this.awayTeamGoals - this.awayTeamPenalties.coerceAtLeast(0)}"
}

/**
 * Builds the score for the Match model with shootout goals removed. A null goal count shows as 0
 * no matter what the penalties are, and a null penalty count subtracts nothing. For example, 3
 * goals with null penalties gives 3, and 5 goals with 4 penalties gives 1.
 */
fun Match.getParsedScoreText(): String {
    // Both counts are converted with toInt() before subtracting, so the result is an Int on each
    // side.
    val home = this.homeTeamGoals?.let { it.toInt() - (this.homeTeamPenalties?.toInt() ?: 0) } ?: 0
    val away = this.awayTeamGoals?.let { it.toInt() - (this.awayTeamPenalties?.toInt() ?: 0) } ?: 0
    return "$home : $away"
}

/**
 * Maps the raw status code of the domain model to a MatchState. Conditions are tried in order and
 * the first match wins. Any code not listed, including an unknown one, falls through to
 * NOT_SCHEDULED.
 */
fun UniversalDomainModel.Match.getMatchState(): MatchState {
    return when {
        this.status == Match.Companion.State.NOT_STARTED.value -> MatchState.PRE_MATCH
        // Both halves of regular time share a single state; which half is playing only affects the
        // progress bar through getMatchProgress.
        this.status in listOf(Match.Companion.State.HALF1.value, Match.Companion.State.HALF2.value) -> MatchState.FIRST_SECOND_HALF
        this.status == Match.Companion.State.BREAK.value -> MatchState.HALFTIME
        this.status == Match.Companion.State.ENDED.value -> MatchState.ENDED_MATCH
        this.status == Match.Companion.State.AWAITING_EXTRA_TIME.value -> MatchState.AWAITING_EXTRA_TIME
        // Both extra-time periods likewise collapse into EXTRA_TIME.
        this.status in listOf(Match.Companion.State.EXTRA1.value, Match.Companion.State.EXTRA2.value) -> MatchState.EXTRA_TIME
        this.status == Match.Companion.State.EXTRA_BREAK.value -> MatchState.HALFTIME_EXTRA_TIME
        this.status == Match.Companion.State.ENDED_AFTER_EXTRA_TIME.value -> MatchState.ENDED_AFTER_EXTRA_TIME
        this.status == Match.Companion.State.AWAITING_PENALTIES.value -> MatchState.AWAITING_PENALTY_SHOOTOUT
        this.status == Match.Companion.State.PENALTIES.value -> MatchState.PENALTY_SHOOTOUT
        this.status == Match.Companion.State.ENDED_AFTER_PENALTIES.value -> MatchState.AFTER_PENALTY_SHOOTOUT
        this.status == Match.Companion.State.CANCELED_BEFORE_GAME.value -> MatchState.CANCELLED
        this.status == Match.Companion.State.CANCELED_DURING_GAME.value -> MatchState.ABANDONED
        this.status == Match.Companion.State.INTERRUPTED.value -> MatchState.INTERRUPTED
        // A postponed status is the only one whose result depends on a second field.
        this.status == Match.Companion.State.POSTPONED.value -> {
            // A positive kickOff means a new date is known, so the match is REARRANGED; zero or a
            // negative value leaves it POSTPONED.
            if (this.kickOff > 0) {
                MatchState.REARRANGED
            } else {
                MatchState.POSTPONED
            }
        }

        else -> MatchState.NOT_SCHEDULED
    }
}

/**
 * Same ordered status mapping as getMatchState, for the Match model; the only difference is that
 * the kickoff time may be null here.
 */
fun Match.getMatchStateFromMatch(): MatchState {
    return when {
        this.status == Match.Companion.State.NOT_STARTED.value -> MatchState.PRE_MATCH
        this.status in listOf(Match.Companion.State.HALF1.value, Match.Companion.State.HALF2.value) -> MatchState.FIRST_SECOND_HALF
        this.status == Match.Companion.State.BREAK.value -> MatchState.HALFTIME
        this.status == Match.Companion.State.ENDED.value -> MatchState.ENDED_MATCH
        this.status == Match.Companion.State.AWAITING_EXTRA_TIME.value -> MatchState.AWAITING_EXTRA_TIME
        this.status in listOf(Match.Companion.State.EXTRA1.value, Match.Companion.State.EXTRA2.value) -> MatchState.EXTRA_TIME
        this.status == Match.Companion.State.EXTRA_BREAK.value -> MatchState.HALFTIME_EXTRA_TIME
        this.status == Match.Companion.State.ENDED_AFTER_EXTRA_TIME.value -> MatchState.ENDED_AFTER_EXTRA_TIME
        this.status == Match.Companion.State.AWAITING_PENALTIES.value -> MatchState.AWAITING_PENALTY_SHOOTOUT
        this.status == Match.Companion.State.PENALTIES.value -> MatchState.PENALTY_SHOOTOUT
        this.status == Match.Companion.State.ENDED_AFTER_PENALTIES.value -> MatchState.AFTER_PENALTY_SHOOTOUT
        this.status == Match.Companion.State.CANCELED_BEFORE_GAME.value -> MatchState.CANCELLED
        this.status == Match.Companion.State.CANCELED_DURING_GAME.value -> MatchState.ABANDONED
        this.status == Match.Companion.State.INTERRUPTED.value -> MatchState.INTERRUPTED
        this.status == Match.Companion.State.POSTPONED.value -> {
            val kickoffTime = this.kickOffTime ?: 0L // Default to 0 if null
            // A null kickoff time is treated like zero, so a postponed match with no time stays
            // POSTPONED rather than REARRANGED.
            if (kickoffTime > 0) {
                MatchState.REARRANGED
            } else {
                MatchState.POSTPONED
            }
        }

        else -> MatchState.NOT_SCHEDULED
    }
}

/** [getScoreBoxInfo] under the name the match details cells call. */
@Composable
fun UniversalDomainModel.Match.matchStatusInfo(): MatchStatusInfo = getScoreBoxInfo()

/** [getScoreBoxInfo] in the call form the in-app notification uses. */
@Composable
@JvmName("scoreBoxInfoOf")
fun getScoreBoxInfo(match: Match): MatchStatusInfo = match.getScoreBoxInfo()
