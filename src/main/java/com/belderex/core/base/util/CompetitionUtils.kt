/*
 * Turns kick-off times and competition date ranges, given in epoch seconds, into display strings,
 * and works out a live match minute from the current clock. The formatting functions multiply
 * seconds by 1000 before printing. When formatDate fails, the error is recorded to Crashlytics and
 * it returns an empty string.
 */
package com.belderex.core.base.util

import android.content.res.Resources
import com.belderex.core.R
import com.belderex.core.models.Match
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatterBuilder

object CompetitionUtils {

    private fun formatDate(dateTime: Long): String {
        return try {
            DateTimeFormat.forPattern("dd. MMM").withLocale(Locale.getDefault()).print(dateTime)
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
            ""
        }
    }

    fun formatKickOffTime(kickOffTime: Long, resources: Resources): String {
        val kickOffTimeMillis = kickOffTime * 1000

        val isToday = kickOffTimeMillis.isToday()
        val isYesterday = kickOffTimeMillis.isYesterday()
        val isTomorrow = kickOffTimeMillis.isTomorrow()

        val shortFormatBuilder = DateTimeFormatterBuilder()
        shortFormatBuilder.appendLiteral(", ")
        shortFormatBuilder.append(DateTimeFormat.shortTime())
        val shortFormat = shortFormatBuilder.toFormatter()

        val formatBuilder = DateTimeFormatterBuilder()
        if (isToday || isYesterday || isTomorrow) {
            // Yesterday is checked first, so its label wins if more than one check matches.
            // Whichever label is chosen is followed by ", " and the short time.
            when {
                isYesterday -> formatBuilder.appendLiteral(resources.getString(R.string.core_yesterday))
                isToday -> formatBuilder.appendLiteral(resources.getString(R.string.core_today))
                isTomorrow -> formatBuilder.appendLiteral(resources.getString(R.string.core_tomorrow))
            }

            formatBuilder.append(shortFormat)
        } else {
            // Any other day prints as the short weekday name, then the short date, then the short
            // time, all in the default locale.
            formatBuilder.appendDayOfWeekShortText()
            formatBuilder.appendLiteral(' ')
            formatBuilder.append(DateTimeFormat.shortDate())
            formatBuilder.appendLiteral(", ")
            formatBuilder.append(DateTimeFormat.shortTime())
        }

        val format = formatBuilder.toFormatter()
        return format.print(kickOffTimeMillis)
    }

    fun formatTimeRange(start: Long, end: Long): String {
        val (startMillis, endMillis) = listOf(start, end).map { it * 1000 }
        // A zero start gives an empty string even when end is set. A zero end shows only the start
        // date, and both set give "start - end".
        return when {
            startMillis != 0L && endMillis != 0L -> formatDate(startMillis) + " - " + formatDate(endMillis)
            startMillis != 0L -> formatDate(startMillis)
            else -> ""
        }
    }

    /**
     * Minutes elapsed since [periodTime] (in seconds), offset by [min] and clamped between [min] and [max].
     */
    fun getElapsedMinute(periodTime: Long, min: Int, max: Int): Int {
        // Example: with periodTime 600 s ago, min 45 and max 90, this gives 10 + 45 = 55, which is
        // inside the bounds; 3,600 s ago gives 105, which is clamped to 90.
        val elapsedMinutes = (((System.currentTimeMillis() / 1000) - periodTime) / 60).toInt() + min
        val computedMinute = if (elapsedMinutes > min) elapsedMinutes else min

        return if (computedMinute < max) computedMinute else max
    }

    fun getMatchMinute(periodTime: Long, status: Int, minute: Int): Int {
        // A zero periodTime means no period start is known, so the supplied minute is returned
        // unchanged.
        if (periodTime == 0L) {
            return minute
        }
        val currentTime = System.currentTimeMillis() / 1000
        // Match minute at which the current period starts
        val periodFactor = when (status) {
            Match.Companion.State.HALF1.value -> 1
            Match.Companion.State.HALF2.value -> 46
            Match.Companion.State.EXTRA1.value -> 91
            Match.Companion.State.EXTRA2.value -> 106
            else -> 0
        }

        // Example: in HALF2 with the period started 300 s ago, this gives 5 + 46 = 51. An unlisted
        // status adds 0, and there is no upper clamp.
        return ((currentTime - periodTime) / 60).toInt() + periodFactor
    }
}
