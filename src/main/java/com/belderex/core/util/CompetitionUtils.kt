/*
 * Turns match and round data into display text: round date ranges, kick-off labels, score pairs
 * and the live minute or a status label. Timestamps arrive in epoch seconds and are multiplied by
 * 1000 before formatting. getMinute and getMinuteInt both use getFormattedMinute, so the text and
 * numeric minute agree for the same status and moment.
 */
package com.belderex.core.util

import android.content.Context
import android.content.res.Resources
import com.belderex.R
import com.belderex.core.models.Match
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object CompetitionUtils {

    fun formatRoundDates(start: Long, end: Long): String {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("dd. MMM", Locale.getDefault())

        calendar.timeInMillis = start * 1000L
        var dateText = dateFormat.format(calendar.time)

        calendar.timeInMillis = end * 1000L
        val endDate = dateFormat.format(calendar.time)

        // Zero means a missing timestamp. Both zero gives an empty string. A set end, or a zero
        // start, appends " - " and the end date. Only a set start with a zero end leaves the
        // single start date.
        if (start == 0L && end == 0L) {
            dateText = ""
        } else if (start == 0L || end != 0L) {
            dateText += " - $endDate"
        }

        return dateText
    }

    /**
     * kickOffTime is in epoch seconds. The chosen string resource is used as the date pattern, and
     * tomorrow, today and yesterday win over showDayOfWeek, so for a kick-off today the flag has
     * no effect.
     */
    fun formatMatchDate(kickOffTime: Long, showDayOfWeek: Boolean, resources: Resources, is24format: Boolean = true): String {
        val date = kickOffTime * 1000L
        val timeToday = android.text.format.DateUtils.isToday(date)
        val timeTomorrow = isTomorrow(date)
        val timeYesterday = isYesterday(date)

        val formattedTime = when {
            timeTomorrow -> {
                resources.getString(R.string.kickoff_tomorrow)
            }
            timeToday -> {
                resources.getString(R.string.kickoff_today)
            }
            timeYesterday -> {
                resources.getString(R.string.kickoff_yesterday)
            }
            showDayOfWeek -> {
                resources.getString(R.string.kick_off_time_day_of_week)
            }
            else -> resources.getString(R.string.kick_off_time_no_day)
        }

        // The 12-hour form is made by plain text replacement, so it changes only patterns that
        // contain exactly "HH:mm"; a kick-off at 15:30 then renders as 3:30 PM in an English
        // locale.
        return formatDate(date, if(is24format) formattedTime else formattedTime.replace("HH:mm", "h:mm a"))
    }

    /**
     * Statuses that have no score to show get a pair of dashes instead of goal counts.
     */
    fun createScoreStrings(match: Match): Pair<String, String> {
        return if (
                match.status == Match.Companion.State.RUNNING_WITHOUT_LIVE_DATA.value
                || match.status == Match.Companion.State.POSTPONED.value
                || match.status == Match.Companion.State.NOT_STARTED.value
                || match.status == Match.Companion.State.CANCELED_BEFORE_GAME.value
        ) {
            Pair("-", "-")
        } else {
            Pair(match.homeTeamGoals.toString(), match.awayTeamGoals.toString())
        }
    }

    /**
     * Live periods give a minute such as 23'; pause, penalty, cancellation and end states give
     * localized labels; any status not listed gives an empty string.
     */
    fun getMinute(match: Match, context: Context): String {
        val res = context.resources
        return when (match.status) {
            // First Half
            Match.Companion.State.HALF1.value -> getMinuteString(match, 1, 45)
            // Second Half
            Match.Companion.State.HALF2.value -> getMinuteString(match, 46, 99)
            // Half Type Status
            Match.Companion.State.BREAK.value -> res.getString(R.string.match_status_break)
            Match.Companion.State.EXTRA_BREAK.value -> res.getString(R.string.match_status_extratime_halftime)
            // Overtime
            Match.Companion.State.AWAITING_EXTRA_TIME.value -> res.getString(R.string.match_status_extratime)
            Match.Companion.State.EXTRA1.value -> getMinuteString(match, 91, 105)
            Match.Companion.State.EXTRA2.value -> getMinuteString(match, 106, 129)
            // Penalties
            Match.Companion.State.PENALTIES.value, Match.Companion.State.AWAITING_PENALTIES.value -> res.getString(R.string.match_status_penalties)
            // Other Finished Type Status
            Match.Companion.State.POSTPONED.value -> res.getString(R.string.match_status_postponed)
            Match.Companion.State.INTERRUPTED.value -> res.getString(R.string.match_status_interrupted)
            Match.Companion.State.CANCELED_BEFORE_GAME.value -> res.getString(R.string.match_status_canceled)
            Match.Companion.State.CANCELED_DURING_GAME.value -> res.getString(R.string.match_status_canceled_during_game)
            // Ended Type Status
            Match.Companion.State.ENDED_AFTER_PENALTIES.value -> res.getString(R.string.match_status_ended_after_penalties)
            Match.Companion.State.ENDED_AFTER_EXTRA_TIME.value -> res.getString(R.string.match_status_ended_after_extra_time)
            else -> ""
        }
    }

    private fun getMinuteString(match: Match, min: Int, max: Int): String {
        return "${getFormattedMinute(match, min, max)}'"
    }

    /**
     * Adds the whole minutes since match.periodTime (compared in seconds) to the period's first
     * minute, then clamps to [min, max]. For HALF2 (46..99), a period that started 630 s ago gives
     * 46 + 10 = 56, and one that started 3600 s ago gives 106, which is clamped to 99. A
     * periodTime in the future gives a negative offset, which is clamped to 46.
     */
    private fun getFormattedMinute(match: Match, min: Int, max: Int): Int {
        val now = System.currentTimeMillis() / 1000
        var minute = min + ((now - match.periodTime) / 60).toInt()

        if (minute <= min) {
            minute = min
        }
        if (minute >= max) {
            minute = max
        }

        return minute
    }

    /**
     * Uses the same minute ranges as getMinute, but returns null for every status that is not an
     * active playing period, including breaks and penalties.
     */
    fun getMinuteInt(match: Match): Int? {
        return when (match.status) {
            // First Half
            Match.Companion.State.HALF1.value -> getFormattedMinute(match, 1, 45)
            // Second Half
            Match.Companion.State.HALF2.value -> getFormattedMinute(match, 46, 99)
            // Overtime
            Match.Companion.State.EXTRA1.value -> getFormattedMinute(match, 91, 105)
            Match.Companion.State.EXTRA2.value -> getFormattedMinute(match, 106, 129)
            else -> null
        }
    }
}
