/*
 * Holds one match as shown in a widget and derives every display value from the raw status code,
 * goals, penalties and timestamps when an instance is built. The team short names and types
 * default to values taken from the full team names unless passed in. The body properties are
 * initialised in declaration order, so minute is set before progress and matchTimeString read it,
 * and the pre-penalty goals are set before currentScore reads them. Apart from isWithinLiveWindow,
 * which is a getter, all derived values are fixed at construction and do not follow the clock
 * afterwards.
 */
package com.belderex.ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belderex.core.base.util.CompetitionUtils
import com.belderex.core.currentEpochSeconds
import com.belderex.core.models.Match
import com.belderex.core.util.extensions.getTrailingSuffix
import com.belderex.core.util.extensions.toThreeLetterCode
import com.belderex.ui.composables.toHoursInRange
import com.belderex.widget.ui.R as VR
import com.cyreza.core.match.ui.model.getProgress
import com.cyreza.core.match.ui.model.isInPlay
import com.cyreza.core.match.ui.model.isRegularTime
import com.cyreza.core.match.ui.model.isRegularTimeOrPenalties
import kotlinx.serialization.Serializable
import kotlin.math.max

@Serializable
data class WidgetMatchData(
    val matchId: Long,
    val homeTeamName: String,
    val homeTeamGoals: Int,
    val homeTeamPenalties : Int,
    val homeTeamShortName: String = homeTeamName.toThreeLetterCode(),
    val homeTeamType: String? = homeTeamName.getTrailingSuffix(),
    val homeTeamId: Int,
    val awayTeamId: Int,
    val awayTeamName: String,
    val awayTeamGoals: Int,
    val awayTeamPenalties : Int,
    val awayTeamShortName: String = awayTeamName.toThreeLetterCode(),
    val awayTeamType: String? = awayTeamName.getTrailingSuffix(),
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
    val isRunning: Boolean,
    val overTime: Int,
    val icons: MatchIcons,
    val ticker : String? = null,
) {
    /**
     * Only a match that has not started or was postponed shows its date instead of a score.
     */
    val showDate: Boolean = status.run {
        this == Match.Companion.State.NOT_STARTED.value || this == Match.Companion.State.POSTPONED.value
    }
    /**
     * The goal totals include penalty goals, so these remove them and clamp at zero. For example,
     * 5 goals with 4 penalties gives 1, and 2 goals with 3 penalties gives 0 rather than -1.
     */
    val homeTeamGoalsBeforePenalties: Int = max(homeTeamGoals - homeTeamPenalties, 0)
    val awayTeamGoalsBeforePenalties: Int = max(awayTeamGoals - awayTeamPenalties, 0)
    /**
     * Whole minutes since periodTime, cut off by integer division. For example, a periodTime of
     * 1000 with the clock at 1750 gives 750 / 60 = 12. The value is taken once here, so a kept
     * instance keeps reporting the same minute.
     */
    val minute: Int = ((currentEpochSeconds() - periodTime) / 60).toInt()
    /**
     * With no live data, the score is a placeholder rather than goals that may be stale.
     */
    val currentScore: String =
        if (status == Match.Companion.State.RUNNING_WITHOUT_LIVE_DATA.value)
            "- : -" else
            "$homeTeamGoalsBeforePenalties : $awayTeamGoalsBeforePenalties"
    /**
     * A match running without live data is styled like a live one here and in liveBackgroundColor,
     * even though the status helpers are not relied on to include that state.
     */
    val liveScoreColor: Boolean = isRegularTime(status) || (status == Match.Companion.State.RUNNING_WITHOUT_LIVE_DATA.value)
    val liveBackgroundColor: Boolean = isInPlay(status) || (status == Match.Companion.State.RUNNING_WITHOUT_LIVE_DATA.value)
    val subtitleColor: Boolean = isRegularTimeOrPenalties(status)
    /**
     * Uses the minute computed above, so the progress is only as current as the instance.
     */
    val progress: Float = getProgress(status, minute)
    val penalties: String = "($homeTeamPenalties : $awayTeamPenalties)"
    /**
     * Only postponed and cancelled-before-kick-off matches get a drawable. Every other status gets
     * null.
     */
    @DrawableRes val emoji: Int? =
        if (status == Match.Companion.State.POSTPONED.value) {
            VR.drawable.emoji_flu
        } else if (status == Match.Companion.State.CANCELED_BEFORE_GAME.value){
            VR.drawable.emoji_strike
        } else {
            null
        }
    /**
     * Both penalty states share one subtitle. All other statuses get null, and compactSubtitle
     * below follows the same rule with the short text.
     */
    @StringRes val subtitle: Int? =
        if (status == Match.Companion.State.PENALTIES.value) {
            VR.string.match_live_subtitle_penalties
        } else if (status == Match.Companion.State.AWAITING_PENALTIES.value) {
            VR.string.match_live_subtitle_penalties
        } else {
            null
        }

    @StringRes val compactSubtitle: Int? =
        if (status == Match.Companion.State.PENALTIES.value) {
            VR.string.match_live_subtitle_penalties_compact
        } else if (status == Match.Companion.State.AWAITING_PENALTIES.value) {
            VR.string.match_live_subtitle_penalties_compact
        } else {
            null
        }

    /**
     * The running clock is shown only during the two halves and the two extra-time periods, not
     * during breaks or penalties.
     */
    val showMatchTime: Boolean =
        status == Match.Companion.State.HALF1.value ||
                status == Match.Companion.State.HALF2.value ||
                status == Match.Companion.State.EXTRA1.value ||
                status == Match.Companion.State.EXTRA2.value
    /**
     * Any status not listed falls through to -1, which is not a resource id, so it needs a check
     * before it is resolved.
     */
    @StringRes val matchStateTitle: Int =
        when {
            status == Match.Companion.State.POSTPONED.value -> VR.string.match_state_postponed
            status == Match.Companion.State.CANCELED_BEFORE_GAME.value -> VR.string.match_state_canceled_before_game
            status == Match.Companion.State.ENDED.value -> VR.string.match_state_ended
            status == Match.Companion.State.BREAK.value -> VR.string.match_state_break
            status == Match.Companion.State.ENDED_AFTER_EXTRA_TIME.value -> VR.string.match_state_ended_after_extra_Time
            status == Match.Companion.State.AWAITING_EXTRA_TIME.value -> VR.string.match_state_awaiting_extra_time
            status == Match.Companion.State.EXTRA_BREAK.value -> VR.string.match_state_awaiting_extra_time
            status == Match.Companion.State.CANCELED_DURING_GAME.value -> VR.string.match_state_canceled_during_game
            status == Match.Companion.State.INTERRUPTED.value -> VR.string.match_state_interrupted
            else -> -1
        }
    /**
     * Covers fewer states than matchStateTitle. Postponed, cancelled before the game and ended
     * have no compact text and get -1. Awaiting extra time and the extra-time break share one
     * string.
     */
    @StringRes val matchStateCompactTitle: Int =
        when {
            status == Match.Companion.State.CANCELED_DURING_GAME.value -> VR.string.match_state_canceled_during_game_compact
            status == Match.Companion.State.INTERRUPTED.value -> VR.string.match_state_interrupted_compact
            status == Match.Companion.State.ENDED_AFTER_EXTRA_TIME.value -> VR.string.match_state_ended_after_extra_Time_compact
            status == Match.Companion.State.EXTRA_BREAK.value -> VR.string.match_state_extra_break_compact
            status == Match.Companion.State.BREAK.value -> VR.string.match_state_break_compact
            status == Match.Companion.State.AWAITING_EXTRA_TIME.value -> VR.string.match_state_extra_break_compact
            else -> -1
        }
    /**
     * Stays null when overTime is zero or negative, so no overtime is shown then.
     */
    val matchOvertime: Int? = if(overTime > 0) {
        overTime.toHoursInRange()
    } else null
    /**
     * The match minute is worked out from periodTime, status and the minute captured above, then
     * formatted according to status.
     */
    val matchTimeString : String = com.belderex.core.models.Match.formatMinute(
        CompetitionUtils.getMatchMinute(
            periodTime,status, minute,
        ),
        status
    )

    // True from two hours (7,200,000 ms) before kick-off onwards.
    val isWithinLiveWindow : Boolean
        get() = (kickOff*1000) - 7_200_000 <= System.currentTimeMillis()
}
